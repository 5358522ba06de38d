/*
 * Tells DiffUtil how to match and compare hazard statement rows, where only HazardStatement
 * entries can ever match, by number and selection state.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.HazardStatementSearchViewHolder

class HazardStatementSearchDiffUtil :
    DiffUtil.ItemCallback<HazardStatementSearchViewHolder.Model>() {
  override fun areItemsTheSame(
    oldItem: HazardStatementSearchViewHolder.Model,
    newItem: HazardStatementSearchViewHolder.Model
  ): Boolean {
    return if (oldItem is HazardStatementSearchViewHolder.Model.HazardStatement && newItem is HazardStatementSearchViewHolder.Model.HazardStatement) {
      // Because isSelected is part of identity, toggling selection makes the row a different item,
      // so DiffUtil removes and reinserts it instead of rebinding it.
      oldItem.number == newItem.number && oldItem.isSelected == newItem.isSelected
    } else {
      // Any other model kind never matches, not even an equal copy.
      false
    }
  }

  override fun areContentsTheSame(
    oldItem: HazardStatementSearchViewHolder.Model,
    newItem: HazardStatementSearchViewHolder.Model
  ): Boolean {
    return oldItem == newItem
  }
}
