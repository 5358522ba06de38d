/*
 * Drives RecyclerView diffing of months. Two months are the same item when isMonthEqual holds for
 * their yearMonth, and unchanged when their weekDays are equal by ==.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import androidx.recyclerview.widget.DiffUtil
import com.teltenia.mcs.extension.isMonthEqual
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth

internal class MonthDiffUtil : DiffUtil.ItemCallback<CalendarMonth>() {
    override fun areItemsTheSame(oldItem: CalendarMonth, newItem: CalendarMonth) =
        oldItem.yearMonth.isMonthEqual(newItem.yearMonth)

    override fun areContentsTheSame(
        oldItem: CalendarMonth,
        newItem: CalendarMonth
    ) = oldItem.weekDays == newItem.weekDays
}
