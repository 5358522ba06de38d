/*
 * Tells RecyclerView's DiffUtil how to match and compare hazard employee search rows: search items
 * match by id and compare by their whole searchItem, while other models match only when equal.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.HazardEmployeeSearchItemViewHolder

class HazardEmployeeSearchDiffUtil :
    DiffUtil.ItemCallback<HazardEmployeeSearchItemViewHolder.Model>() {
  override fun areItemsTheSame(
    oldItem: HazardEmployeeSearchItemViewHolder.Model,
    newItem: HazardEmployeeSearchItemViewHolder.Model
  ): Boolean {
    // Matching on the id alone lets an edited row be reported as changed instead of removed and
    // reinserted.
    return if (oldItem is HazardEmployeeSearchItemViewHolder.Model.SearchItem && newItem is HazardEmployeeSearchItemViewHolder.Model.SearchItem) {
      oldItem.searchItem.id == newItem.searchItem.id
    } else {
      oldItem == newItem
    }
  }

  override fun areContentsTheSame(
    oldItem: HazardEmployeeSearchItemViewHolder.Model,
    newItem: HazardEmployeeSearchItemViewHolder.Model
  ): Boolean {
    return if (oldItem is HazardEmployeeSearchItemViewHolder.Model.SearchItem && newItem is HazardEmployeeSearchItemViewHolder.Model.SearchItem) {
      oldItem.searchItem == newItem.searchItem
    } else {
      // DiffUtil asks this only after areItemsTheSame returned true, where non-search models
      // already had to be equal.
      true
    }
  }
}
