/*
 * Diffs employee filter rows held as (employee, flag) pairs: identity is the employee's id alone,
 * so an updated employee or a flipped Boolean rebinds the row in place, as equals over the pair
 * decides.
 */
package com.teltenia.mcs.presentation_layer.adapter.staff_availability

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee

class EmployeeFilterDiffUtil : DiffUtil.ItemCallback<Pair<StaffAvailabilityEmployee, Boolean>>() {

    override fun areItemsTheSame(oldItem: Pair<StaffAvailabilityEmployee, Boolean>, newItem: Pair<StaffAvailabilityEmployee, Boolean>): Boolean =
        oldItem.first.id == newItem.first.id

    override fun areContentsTheSame(oldItem: Pair<StaffAvailabilityEmployee, Boolean>, newItem: Pair<StaffAvailabilityEmployee, Boolean>): Boolean =
        oldItem == newItem
}
