/*
 * Diffs employees by id; contents match only when equals holds and status is also equal, so a
 * failure of either check rebinds the row rather than moving it.
 */
package com.teltenia.mcs.presentation_layer.adapter.staff_availability

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee

class StaffAvailabilityDiffUtil : DiffUtil.ItemCallback<StaffAvailabilityEmployee>() {

    override fun areItemsTheSame(oldItem: StaffAvailabilityEmployee, newItem: StaffAvailabilityEmployee): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: StaffAvailabilityEmployee, newItem: StaffAvailabilityEmployee): Boolean =
        oldItem == newItem && oldItem.status == newItem.status
}
