/*
 * Day container for the single-date picker that marks a day selected only when it equals
 * calendarView.selectedDate.
 */
package com.teltenia.libs.uikit.calendar

import android.view.View
import com.teltenia.libs.uikit.calendar.base.CalendarDatePickerView
import com.teltenia.libs.uikit.calendar.base.CalendarDayViewContainer
import java.time.LocalDate

/**
 * When selectedDate is null no date equals it, so no day is shown as selected.
 */
class CalendarDatePickerDayViewContainer(
    view: View,
    override val calendarView: CalendarDatePickerView
) : CalendarDayViewContainer(view, calendarView) {

    /** Проверяет состояние для одной текущей даты [CalendarDatePickerView.selectedDate] */
    override fun isSelected(date: LocalDate): Boolean = date == calendarView.selectedDate
}
