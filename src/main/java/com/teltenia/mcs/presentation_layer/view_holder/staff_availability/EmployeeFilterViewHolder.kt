/*
 * Shows one employee as a checkable filter row, labelled by name and checked from the pair's
 * Boolean. Clicking hands the bound pair back unchanged.
 */
package com.teltenia.mcs.presentation_layer.view_holder.staff_availability

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.ItemNewMultiChoiceBinding

class EmployeeFilterViewHolder(val binding: ItemNewMultiChoiceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        employee: Pair<StaffAvailabilityEmployee, Boolean>,
        onItemSelectListener: (Pair<StaffAvailabilityEmployee, Boolean>) -> Unit
    ) {
        binding.root.text = employee.first.getNameSurname()
        binding.root.isChecked = employee.second

        // The listener is reassigned on each bind, so a recycled row reports the employee it now
        // shows.
        binding.root.setOnClickListener {
            onItemSelectListener(employee)
        }
    }
}
