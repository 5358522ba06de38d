/*
 * Diffs OrderPricesViewHolder.Model rows through DiffUtil by equality in both checks, so a price
 * row with any changed amount is dropped and a new row inserted in its place.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.OrderPricesViewHolder

class OrderPricesDiffUtil : DiffUtil.ItemCallback<OrderPricesViewHolder.Model>() {
    override fun areItemsTheSame(oldItem: OrderPricesViewHolder.Model, newItem: OrderPricesViewHolder.Model) = oldItem == newItem

    override fun areContentsTheSame(oldItem: OrderPricesViewHolder.Model, newItem: OrderPricesViewHolder.Model) = oldItem == newItem
}
