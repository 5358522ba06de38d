/*
 * Lists shift employees through ListAdapter, diffed by StaffAvailabilityDiffUtil, and forwards
 * status-change requests from rows to one callback. Each bind sets the row spacing and gives the
 * holder a lambda taking a String employee number and a StatusType.
 */
package com.teltenia.mcs.presentation_layer.adapter.staff_availability

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.enums.staff_availability.StatusType
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.ItemShiftEmployeeBinding
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.view_holder.staff_availability.ShiftEmployeeViewHolder

class ShiftEmployeeAdapter : ListAdapter<StaffAvailabilityEmployee, ShiftEmployeeViewHolder>(
    StaffAvailabilityDiffUtil()
) {
    /**
     * Defaults to a no-op, so a status change reported before any listener is set is dropped.
     */
    private var onChangeStatusBtnClick: ((String, StatusType) -> Unit) =
        { _: String, _: StatusType -> }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ShiftEmployeeViewHolder {
        return ShiftEmployeeViewHolder(
            ItemShiftEmployeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ShiftEmployeeViewHolder, position: Int) {

        holder.itemView.setMargins(top = if (position != 0) 16F else 0F)
        holder.itemView.setMargins(left = 24F, right = 24F)

        // The wrapper reads onChangeStatusBtnClick only when it is invoked, so a listener set
        // later through setOnChangeStatusBtnListener also reaches rows that are already bound.
        holder.bind(getItem(position)) { employeeNum: String, statusType: StatusType ->
            onChangeStatusBtnClick(employeeNum, statusType)
        }

    }

    fun setOnChangeStatusBtnListener(listener: (String, StatusType) -> Unit) {
        onChangeStatusBtnClick = listener
    }
}
