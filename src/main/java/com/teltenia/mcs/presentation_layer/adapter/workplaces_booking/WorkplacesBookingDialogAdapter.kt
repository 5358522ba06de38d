/*
 * Shows workplace reservations in a RecyclerView with one view holder type, comparing submitted
 * lists through WorkplacesBookingDialogDiffUtil and passing a LabelModel callback to each row.
 */
package com.teltenia.mcs.presentation_layer.adapter.workplaces_booking

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.presentation_layer.diff_util.WorkplacesBookingDialogDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.WorkplacesBookingDialogViewHolder

/** Adapter для view-holders workplace reservation. */
class WorkplacesBookingDialogAdapter(
    private val listener: (LabelModel) -> Unit
) : ListAdapter<WorkplaceReservationModel, WorkplacesBookingDialogViewHolder>(WorkplacesBookingDialogDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkplacesBookingDialogViewHolder {
        return WorkplacesBookingDialogViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: WorkplacesBookingDialogViewHolder, position: Int) {
        val item = getItem(position)
        // The holder gets the listener at every bind instead of at creation, so a recycled holder
        // always uses this adapter's listener.
        holder.bind(item, listener)
    }
}
