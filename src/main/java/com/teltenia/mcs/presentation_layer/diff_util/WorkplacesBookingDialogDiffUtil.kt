/*
 * Diffs WorkplaceReservationModel rows for a RecyclerView through DiffUtil: id pairs an old
 * reservation with its new version, and equals on the whole model decides whether that row is
 * rebound.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel

class WorkplacesBookingDialogDiffUtil : DiffUtil.ItemCallback<WorkplaceReservationModel>() {
    /**
     * Items match by id; a changed field rebinds the row.
     */
    override fun areItemsTheSame(oldItem: WorkplaceReservationModel, newItem: WorkplaceReservationModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: WorkplaceReservationModel, newItem: WorkplaceReservationModel) = oldItem == newItem
}
