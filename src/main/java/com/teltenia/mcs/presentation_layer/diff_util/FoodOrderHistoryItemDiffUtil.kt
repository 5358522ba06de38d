/*
 * Diffs past food orders for a RecyclerView through DiffUtil: id pairs old and new
 * FoodOrderHistoryItemModel entries, and equals on the whole entry decides whether that row is
 * rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryItemModel

class FoodOrderHistoryItemDiffUtil : DiffUtil.ItemCallback<FoodOrderHistoryItemModel>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: FoodOrderHistoryItemModel, newItem: FoodOrderHistoryItemModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FoodOrderHistoryItemModel, newItem: FoodOrderHistoryItemModel) = oldItem == newItem
}
