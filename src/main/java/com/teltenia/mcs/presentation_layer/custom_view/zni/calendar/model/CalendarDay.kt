/*
 * One calendar grid cell: its date, which month it belongs to, and a weekend flag.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model

import java.util.Calendar

data class CalendarDay(
    val dayMonth: Calendar,
    val owner: DayOwner,
    val isWeekend: Boolean = false
) {
    val day: String = dayMonth[Calendar.DAY_OF_MONTH].toString()

    /**
     * True when day of year and year equal the current date's in the default time zone.
     */
    fun isPresentDay(): Boolean {
        val today = Calendar.getInstance()
        return dayMonth[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
                && dayMonth[Calendar.YEAR] == today[Calendar.YEAR]
    }
}
