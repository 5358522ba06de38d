/*
 * Shows a read-only report-card row for one employee: name, position and a status line. The status
 * type picks one colour, which is used for both the status text and its icon tint.
 */
package com.teltenia.mcs.presentation_layer.view_holder.staff_availability

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.staff_availability.StatusType
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.ItemReportCardEmployeeBinding

class ReportCardEmployeeViewHolder(private val binding: ItemReportCardEmployeeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(employee: StaffAvailabilityEmployee) {
        val status = employee.getEmployeeStatus()

        val color = binding.root.context.let { context ->
            ContextCompat.getColor(
                context,
                when (status.type) {
                    StatusType.ABSENCE -> R.color.staff_employee_red_content
                    StatusType.PRESENCE -> R.color.staff_employee_green_content
                }
            )
        }

        binding.apply {
            reportCardEmployeeName.text = employee.getNameSurname()
            reportCardEmployeePost.text = employee.positionName

            reportCardEmployeeStatus.text = status.text
            reportCardEmployeeStatus.setTextColor(color)
            // Zero in the other three slots clears them, leaving only the start icon. If iconResId
            // is also zero there is no drawable, so getOrNull(0) yields null and the tint is
            // skipped.
            reportCardEmployeeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                status.iconResId, 0, 0, 0)
            // Tint the start icon with the status color
            reportCardEmployeeStatus.compoundDrawablesRelative.getOrNull(0)?.setTint(color)
        }
    }
}
