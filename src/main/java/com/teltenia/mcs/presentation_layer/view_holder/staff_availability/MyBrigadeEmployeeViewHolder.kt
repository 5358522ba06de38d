/*
 * Fills a brigade list row with one employee's name and position; it has no click handling.
 */
package com.teltenia.mcs.presentation_layer.view_holder.staff_availability

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.ItemMyBrigadeEmployeeBinding

class MyBrigadeEmployeeViewHolder(private val binging: ItemMyBrigadeEmployeeBinding) :
    RecyclerView.ViewHolder(binging.root) {

    /**
     * It overwrites both text fields on every bind, so nothing from a recycled row survives.
     */
    fun bind(employee: StaffAvailabilityEmployee) {
        binging.apply {
            myBrigadeEmployeeName.text = employee.getNameSurname()
            myBrigadeEmployeePost.text = employee.positionName
        }
    }
}
