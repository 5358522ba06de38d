/*
 * Shows a list of employees, each paired with a Boolean flag, as multi-choice rows in a
 * RecyclerView. ListAdapter keeps the list, so it changes only through submitList and is diffed
 * with EmployeeFilterDiffUtil. Each bind passes the holder the pair and the selection callback
 * that setOnSelectItemListener last stored.
 */
package com.teltenia.mcs.presentation_layer.adapter.staff_availability

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.ItemNewMultiChoiceBinding
import com.teltenia.mcs.presentation_layer.view_holder.staff_availability.EmployeeFilterViewHolder

class EmployeesFilterAdapter :
    ListAdapter<Pair<StaffAvailabilityEmployee, Boolean>, EmployeeFilterViewHolder>(
        EmployeeFilterDiffUtil()
    ) {

    /**
     * Defaults to a no-op so binding never needs a null check.
     */
    private var onItemSelectListener:
                ((Pair<StaffAvailabilityEmployee, Boolean>) -> Unit) = { }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeFilterViewHolder {
        return EmployeeFilterViewHolder(
            ItemNewMultiChoiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: EmployeeFilterViewHolder, position: Int) {
        // The callback's current value is passed in, not a wrapper that reads the field later, so
        // a listener set after a row is bound reaches that row only once it is rebound.
        holder.bind(currentList[position], onItemSelectListener)
    }

    fun setOnSelectItemListener(listener: (Pair<StaffAvailabilityEmployee, Boolean>) -> Unit) {
        onItemSelectListener = listener
    }
}
