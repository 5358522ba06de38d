/*
 * Diffs the OrderFeedbackQuestion rows of an order rating through DiffUtil by equality in both
 * checks, so any changed question becomes a new row.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.food.OrderFeedbackQuestion

class OrderRatingDiffUtil : DiffUtil.ItemCallback<OrderFeedbackQuestion>() {
    override fun areItemsTheSame(oldItem: OrderFeedbackQuestion, newItem: OrderFeedbackQuestion) = oldItem == newItem

    override fun areContentsTheSame(oldItem: OrderFeedbackQuestion, newItem: OrderFeedbackQuestion) = oldItem == newItem
}
