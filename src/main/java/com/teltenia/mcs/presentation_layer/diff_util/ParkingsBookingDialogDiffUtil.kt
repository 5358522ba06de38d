/*
 * Diffs ParkingReservationModel rows for a RecyclerView through DiffUtil: id pairs an old
 * reservation with its new version, and equals on the whole model decides whether that row is
 * rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel

class ParkingsBookingDialogDiffUtil : DiffUtil.ItemCallback<ParkingReservationModel>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: ParkingReservationModel, newItem: ParkingReservationModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ParkingReservationModel, newItem: ParkingReservationModel) = oldItem == newItem
}
