/*
 * Shows vacation requests in a RecyclerView: setData hands the list to ListAdapter diffing, every
 * holder is built as the one flavor chosen by isMyVacationRequest, and each bind passes the
 * current listener.
 */
package com.teltenia.mcs.presentation_layer.adapter.vacation_request

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest

class VacationRequestAdapter(
    val isMyVacationRequest: Boolean
) : ListAdapter<VacationRequest, VacationRequestViewHolder>(VacationRequestDiffUtil()) {
    /**
     * This is read at each bind, so rows that are already bound keep the listener they were given.
     */
    var listener: VacationRequestViewHolder.Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VacationRequestViewHolder {
        return VacationRequestViewHolder.create(parent, isMyVacationRequest)
    }

    override fun onBindViewHolder(holder: VacationRequestViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    fun setData(vacationRequestList: List<VacationRequest>) {
        submitList(vacationRequestList)
    }
}
