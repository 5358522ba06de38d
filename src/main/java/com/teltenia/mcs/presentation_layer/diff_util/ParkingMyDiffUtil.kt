/*
 * Tells DiffUtil how to match and compare rows for ParkingMyViewHolder: parking rows match by
 * parking id and compare by the whole parking value, while other models match only when equal.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.ParkingMyViewHolder

class ParkingMyDiffUtil : DiffUtil.ItemCallback<ParkingMyViewHolder.Model>() {
  override fun areItemsTheSame(
    oldItem: ParkingMyViewHolder.Model,
    newItem: ParkingMyViewHolder.Model
  ): Boolean {
    return if (oldItem is ParkingMyViewHolder.Model.Parking && newItem is ParkingMyViewHolder.Model.Parking) {
      oldItem.parking.id == newItem.parking.id
    } else {
      oldItem == newItem
    }
  }

  override fun areContentsTheSame(
    oldItem: ParkingMyViewHolder.Model,
    newItem: ParkingMyViewHolder.Model
  ): Boolean {
    // Ids are already known to be equal here, so this decides whether to rebind: the same id with
    // any changed parking field gives false.
    return if (oldItem is ParkingMyViewHolder.Model.Parking && newItem is ParkingMyViewHolder.Model.Parking) {
      oldItem.parking == newItem.parking
    } else {
      oldItem == newItem
    }
  }
}
