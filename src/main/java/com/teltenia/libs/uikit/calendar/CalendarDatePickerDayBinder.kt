/*
 * Binds day cells of the single-date picker, handing onDateClick to CalendarDayBinder and
 * supplying the container type.
 */
package com.teltenia.libs.uikit.calendar

import android.view.View
import com.teltenia.libs.uikit.calendar.base.CalendarDatePickerView
import com.teltenia.libs.uikit.calendar.base.CalendarDayBinder
import java.time.LocalDate

class CalendarDatePickerDayBinder(
    private val calendarView: CalendarDatePickerView,
    onDateClick: (date: LocalDate) -> Unit
) : CalendarDayBinder(onDateClick) {
    /**
     * Every container shares calendarView, so selection is read from its selectedDate.
     */
    override fun newContainerInstance(view: View): CalendarDatePickerDayViewContainer =
        CalendarDatePickerDayViewContainer(view, calendarView)
}
