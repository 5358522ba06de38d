/*
 * Binds a swipeable shift row for one employee: the status type picks a red or green background
 * and a matching colour for the status text and icon. Buttons behind the swipe report a switch to
 * absence or presence with the personal number, then close the row.
 */
package com.teltenia.mcs.presentation_layer.view_holder.staff_availability

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.staff_availability.StatusType
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.databinding.ItemShiftEmployeeBinding

class ShiftEmployeeViewHolder(private val binding: ItemShiftEmployeeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        employee: StaffAvailabilityEmployee,
        onStatusBtnClick: (String, StatusType) -> Unit
    ) {
        val status = employee.getEmployeeStatus()

        // The background and the content colour both branch on this one type, so the row is either
        // all red or all green.
        val bgResId = when (status.type) {
            StatusType.ABSENCE -> R.drawable.shift_employee_bg_red
            StatusType.PRESENCE -> R.drawable.shift_employee_bg_green
        }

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
            shiftEmployeeItem.setBackgroundResource(bgResId)
            shiftEmployeeName.text = employee.getNameSurname()
            shiftEmployeePost.text = employee.positionName
            shiftEmployeeStatus.text = status.text
            shiftEmployeeStatus.setTextColor(color)
            shiftEmployeeStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                status.iconResId, 0, 0, 0)
            // Tint the start icon with the status color
            shiftEmployeeStatus.compoundDrawablesRelative.getOrNull(0)?.setTint(color)

            // Status buttons only report a change when the status actually differs
            with(absenceBtn) {
                // The status is captured at bind time, so the check compares against the status
                // shown. Pressing the button for the current status does nothing and leaves the
                // row open.
                setOnClickListener {
                    if (status.type != StatusType.ABSENCE) {
                        // A missing personal number is sent as an empty string rather than
                        // skipping the callback.
                        onStatusBtnClick(employee.fullPersonalNumber ?: "", StatusType.ABSENCE)
                        shiftEmployeeSwipeLayout.close(true)
                    }
                }
            }
            presenceBtn.setOnClickListener {
                if (status.type != StatusType.PRESENCE) {
                    onStatusBtnClick(employee.fullPersonalNumber ?: "", StatusType.PRESENCE)
                    shiftEmployeeSwipeLayout.close(true)
                }
            }
        }
    }
}
