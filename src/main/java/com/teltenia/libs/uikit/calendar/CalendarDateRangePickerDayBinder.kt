/*
 * Binds day cells of the range picker, passing onDateClick to CalendarDayBinder and supplying
 * range-aware containers.
 */
package com.teltenia.libs.uikit.calendar

import android.view.View
import com.teltenia.libs.uikit.calendar.base.CalendarDateRangePickerView
import com.teltenia.libs.uikit.calendar.base.CalendarDayBinder
import java.time.LocalDate

class CalendarDateRangePickerDayBinder(
    private val calendarView: CalendarDateRangePickerView,
    onDateClick: (date: LocalDate) -> Unit
) : CalendarDayBinder(onDateClick) {
    /**
     * Containers share calendarView, so each reads selectedRangeStart and selectedRangeEnd when it
     * binds.
     */
    override fun newContainerInstance(view: View): CalendarDateRangePickerDayViewContainer =
        CalendarDateRangePickerDayViewContainer(view, calendarView)
}
