/*
 * Diffs OrderContentViewHolder.Model rows through DiffUtil by equality in both checks, so an order
 * line whose fields change is dropped and a new row inserted in its place.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.OrderContentViewHolder

class OrderContentDiffUtil : DiffUtil.ItemCallback<OrderContentViewHolder.Model>() {
    override fun areItemsTheSame(oldItem: OrderContentViewHolder.Model, newItem: OrderContentViewHolder.Model) = oldItem == newItem

    override fun areContentsTheSame(oldItem: OrderContentViewHolder.Model, newItem: OrderContentViewHolder.Model) = oldItem == newItem
}
