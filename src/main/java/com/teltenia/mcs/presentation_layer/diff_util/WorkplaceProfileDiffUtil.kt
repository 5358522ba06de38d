/*
 * Tells DiffUtil how to match and compare workplace profile rows: bookings match by booking id and
 * compare by the whole booking, while other models match only when equal.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.WorkplaceProfileViewHolder

class WorkplaceProfileDiffUtil : DiffUtil.ItemCallback<WorkplaceProfileViewHolder.Model>() {
  override fun areItemsTheSame(
    oldItem: WorkplaceProfileViewHolder.Model,
    newItem: WorkplaceProfileViewHolder.Model
  ): Boolean {
    return if (oldItem is WorkplaceProfileViewHolder.Model.Booking && newItem is WorkplaceProfileViewHolder.Model.Booking) {
      oldItem.booking.id == newItem.booking.id
    } else {
      oldItem == newItem
    }
  }

  override fun areContentsTheSame(
    oldItem: WorkplaceProfileViewHolder.Model,
    newItem: WorkplaceProfileViewHolder.Model
  ): Boolean {
    return if (oldItem is WorkplaceProfileViewHolder.Model.Booking && newItem is WorkplaceProfileViewHolder.Model.Booking) {
      oldItem.booking == newItem.booking
    } else {
      // Non-booking models get here only after comparing equal in areItemsTheSame, so they are
      // never rebound.
      true
    }
  }
}
