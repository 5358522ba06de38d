/*
 * Shows parking reservations in a RecyclerView, using one view holder type for every row and
 * ParkingsBookingDialogDiffUtil to compare old and new lists when a list is submitted.
 */
package com.teltenia.mcs.presentation_layer.adapter.workplaces_booking

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.presentation_layer.diff_util.ParkingsBookingDialogDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.ParkingsBookingDialogViewHolder

/** Adapter для parkings. */
class ParkingsBookingDialogAdapter(
    private val listener: (LabelModel) -> Unit
) : ListAdapter<ParkingReservationModel, ParkingsBookingDialogViewHolder>(ParkingsBookingDialogDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingsBookingDialogViewHolder {
        return ParkingsBookingDialogViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ParkingsBookingDialogViewHolder, position: Int) {
        val item = getItem(position)
        // The same listener instance goes to every row, so any row's LabelModel callback reaches
        // the owner of this adapter.
        holder.bind(item, listener)
    }
}
