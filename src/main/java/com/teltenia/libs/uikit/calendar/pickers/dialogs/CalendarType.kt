/*
 * Describes which picker view a date-picker dialog shows and how its choice is returned. Each leaf
 * class pairs a constructor for one of four picker views with an initial selection and a callback.
 * Single variants carry one optional date and a date callback. Range variants carry an optional
 * closed range and a range callback. viewProducer builds the chosen view from a Context, and its
 * generic type ties each variant to the view class it creates.
 */
package com.teltenia.libs.uikit.calendar.pickers.dialogs

import android.content.Context
import android.view.ViewGroup
import com.teltenia.libs.uikit.calendar.base.CalendarView
import com.teltenia.libs.uikit.calendar.pickers.MonthCalendarDatePickerView
import com.teltenia.libs.uikit.calendar.pickers.MonthCalendarDateRangePickerView
import com.teltenia.libs.uikit.calendar.pickers.YearCalendarDatePickerView
import com.teltenia.libs.uikit.calendar.pickers.YearCalendarDateRangePickerView
import java.time.LocalDate
import kotlin.ranges.ClosedRange

sealed class CalendarType<T : ViewGroup>(
    val viewProducer: (Context) -> T,
) where T : CalendarView {
    /**
     * Used for one-date pickers; selectedDate may be null.
     */
    sealed class Single<T : ViewGroup>(
        val selectedDate: LocalDate? = null,
        val onDateSelected: (LocalDate) -> Unit,
        viewProducer: (Context) -> T,
    ) : CalendarType<T>(viewProducer) where T : CalendarView {

        class Month(
            selectedDate: LocalDate? = null,
            onDateSelected: (LocalDate) -> Unit,
        ) : Single<MonthCalendarDatePickerView>(selectedDate, onDateSelected, { MonthCalendarDatePickerView(it) })

        class Year(
            selectedDate: LocalDate? = null,
            onDateSelected: (LocalDate) -> Unit,
        ) : Single<YearCalendarDatePickerView>(selectedDate, onDateSelected, { YearCalendarDatePickerView(it) })
    }

    /**
     * Used for range pickers; selectedRange may be null, but onRangeSelected takes a non-null
     * range.
     */
    sealed class Range<T : ViewGroup>(
        val selectedRange: ClosedRange<LocalDate>? = null,
        val onRangeSelected: (ClosedRange<LocalDate>) -> Unit,
        viewProducer: (Context) -> T,
    ) : CalendarType<T>(viewProducer) where T: CalendarView {

        class Month(
            selectedRange: ClosedRange<LocalDate>? = null,
            onRangeSelected: (ClosedRange<LocalDate>) -> Unit,
        ) : Range<MonthCalendarDateRangePickerView>(selectedRange, onRangeSelected, { MonthCalendarDateRangePickerView(it) })

        /**
         * Builds a YearCalendarDateRangePickerView, whose taps pick a start and then an end.
         */
        class Year(
            selectedRange: ClosedRange<LocalDate>? = null,
            onRangeSelected: (ClosedRange<LocalDate>) -> Unit,
        ) : Range<YearCalendarDateRangePickerView>(selectedRange, onRangeSelected, { YearCalendarDateRangePickerView(it) })
    }
}
