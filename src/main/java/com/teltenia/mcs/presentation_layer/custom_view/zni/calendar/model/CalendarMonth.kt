/*
 * One month of the grid: its date, rows of days, and year, zero-based month and name computed
 * once.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model

import com.teltenia.mcs.extension.getMonthName
import java.util.Calendar

data class CalendarMonth(
    val yearMonth: Calendar,
    val weekDays: List<List<CalendarDay>>
) {
    val year: Int = yearMonth[Calendar.YEAR]
    val month: Int = yearMonth[Calendar.MONTH]
    val monthName: String = yearMonth.getMonthName()
}
