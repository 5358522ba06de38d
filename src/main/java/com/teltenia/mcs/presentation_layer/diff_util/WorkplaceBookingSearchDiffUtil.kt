/*
 * Tells DiffUtil how to match and compare workplace booking search rows: search items match by id
 * and compare by their whole searchItem, while other models match only when equal.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.WorkplaceBookingSearchItemViewHolder

class WorkplaceBookingSearchDiffUtil :
    DiffUtil.ItemCallback<WorkplaceBookingSearchItemViewHolder.Model>() {
  override fun areItemsTheSame(
    oldItem: WorkplaceBookingSearchItemViewHolder.Model,
    newItem: WorkplaceBookingSearchItemViewHolder.Model
  ): Boolean {
    return if (oldItem is WorkplaceBookingSearchItemViewHolder.Model.SearchItem && newItem is WorkplaceBookingSearchItemViewHolder.Model.SearchItem) {
      // An id match keeps the row in place, and edits to its other fields are then caught by
      // areContentsTheSame.
      oldItem.searchItem.id == newItem.searchItem.id
    } else {
      oldItem == newItem
    }
  }

  override fun areContentsTheSame(
    oldItem: WorkplaceBookingSearchItemViewHolder.Model,
    newItem: WorkplaceBookingSearchItemViewHolder.Model
  ): Boolean {
    return if (oldItem is WorkplaceBookingSearchItemViewHolder.Model.SearchItem && newItem is WorkplaceBookingSearchItemViewHolder.Model.SearchItem) {
      oldItem.searchItem == newItem.searchItem
    } else {
      // Non-search models reach this point only after areItemsTheSame found them equal, so they
      // never need rebinding.
      true
    }
  }
}
