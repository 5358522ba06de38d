/*
 * Tells DiffUtil how to match and compare rows for ToApproveBusinessTripViewHolder: trips match by
 * their code and compare by the whole trip value, while other models match only when equal.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.ToApproveBusinessTripViewHolder

class ToApproveBusinessTripsDiffUtil :
    DiffUtil.ItemCallback<ToApproveBusinessTripViewHolder.Model>() {
  override fun areItemsTheSame(
    oldItem: ToApproveBusinessTripViewHolder.Model,
    newItem: ToApproveBusinessTripViewHolder.Model
  ): Boolean {
    return if (oldItem is ToApproveBusinessTripViewHolder.Model.Trip && newItem is ToApproveBusinessTripViewHolder.Model.Trip) {
      // A trip keeps its row as long as its code stays equal, even if other trip fields change;
      // those edits are caught in areContentsTheSame and cause a rebind.
      oldItem.trip.code == newItem.trip.code
    } else {
      oldItem == newItem
    }
  }

  override fun areContentsTheSame(
    oldItem: ToApproveBusinessTripViewHolder.Model,
    newItem: ToApproveBusinessTripViewHolder.Model
  ): Boolean {
    return if (oldItem is ToApproveBusinessTripViewHolder.Model.Trip && newItem is ToApproveBusinessTripViewHolder.Model.Trip) {
      oldItem.trip == newItem.trip
    } else {
      oldItem == newItem
    }
  }
}
