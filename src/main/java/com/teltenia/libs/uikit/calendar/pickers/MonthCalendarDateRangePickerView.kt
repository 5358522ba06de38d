/*
 * Lets the user pick an inclusive range of days on a month calendar with two taps: the first sets
 * the start and the second sets the end. The day binder sends taps to onDateClick, which calls
 * either selectRangeStart or selectRangeEnd. Those methods update the two ends, keep datesInRange
 * listing every day from start to end, and ask daysOfMonthView to redraw each day whose state
 * changed. The property setters report to the listener, not the select methods, so one action can
 * call the listener more than once. Both ends are saved in a Bundle beside the parent's state.
 */
package com.teltenia.libs.uikit.calendar.pickers

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.core.os.bundleOf

import com.kizitonwose.calendar.view.CalendarView
import com.teltenia.libs.uikit.calendar.CalendarDateRangePickerDayBinder
import com.teltenia.libs.uikit.calendar.base.CalendarDateRangePickerView
import com.teltenia.libs.uikit.calendar.base.month.MonthCalendarView

import java.time.LocalDate
import java.util.ArrayList

import kotlin.ranges.ClosedRange

class MonthCalendarDateRangePickerView : MonthCalendarView, CalendarDateRangePickerView {

    override var selectedRangeStart: LocalDate? = null
        /**
         * Any change of the start reports no range to the listener. Only the end setter can report
         * a complete range.
         */
        private set(value) {
            field = value
            onDateRangeSelected?.invoke(null)
        }
    override var selectedRangeEnd: LocalDate? = null
        private set(value) {
            field = value
            // The listener gets start..end only when both ends are set. For example, a start of
            // the 10th and an end of the 12th gives the range from the 10th to the 12th.
            when {
                selectedRangeStart != null && value != null ->
                    @Suppress("UNCHECKED_CAST")
                    onDateRangeSelected?.invoke(
                            selectedRangeStart!!.rangeTo(value) as ClosedRange<LocalDate>
                    )
                else -> onDateRangeSelected?.invoke(null)
            }
        }

    /**
     * Holds each day from selectedRangeStart to selectedRangeEnd inclusive, or nothing while the
     * range is open. It is used to redraw those days when the range changes.
     */
    private val datesInRange = mutableListOf<LocalDate>()

    private var onDateRangeSelected: ((ClosedRange<LocalDate>?) -> Unit)? = null

    internal override val dayBinder =
            CalendarDateRangePickerDayBinder(this, ::onDateClick)

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        inflate(attrs)
    }

    override fun setOnDateRangeSelectedListener(listener: ((ClosedRange<LocalDate>?) -> Unit)?) {
        onDateRangeSelected = listener
    }

    override fun onSaveInstanceState(): Bundle = bundleOf(
            "superState" to super.onSaveInstanceState(),
            "selectedRangeStart" to selectedRangeStart,
            "selectedRangeEnd" to selectedRangeEnd
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // The start is restored before the end, so the end setter sees it and can report the
            // full range. Both setters call the listener here, and datesInRange is rebuilt from
            // the restored ends.
            selectedRangeStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                state.getSerializable("selectedRangeStart", LocalDate::class.java)
            else
                state.getSerializable("selectedRangeStart") as? LocalDate

            selectedRangeEnd = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                state.getSerializable("selectedRangeEnd", LocalDate::class.java)
            else
                state.getSerializable("selectedRangeEnd") as? LocalDate

            datesInRange.clear()
            val restoredEnd = selectedRangeEnd
            var day = selectedRangeStart
            // If either end is null or the end is before the start, the list stays empty.
            while (day != null && restoredEnd != null && day <= restoredEnd) {
                datesInRange += day
                day = day.plusDays(1)
            }

            super.onRestoreInstanceState(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        state.getParcelable("superState", Parcelable::class.java)
                    else
                        state.getParcelable("superState")
            )
        }
    }

    /**
     * A tap closes an open range, meaning one with a start but no end. Otherwise, including when a
     * range is already complete, the tap starts a new one.
     */
    override fun onDateClick(date: LocalDate) {
        when {
            selectedRangeStart != null &&
                    selectedRangeEnd == null -> selectRangeEnd(date)
            else -> selectRangeStart(date)
        }
    }

    override fun selectRangeStart(date: LocalDate?) {
        val prevStartDate = selectedRangeStart
        val prevEndDate = selectedRangeEnd

        selectedRangeStart = date
        selectedRangeEnd = null

        prevStartDate?.let(daysOfMonthView::notifyDateChanged)
        prevEndDate?.let(daysOfMonthView::notifyDateChanged)
        date?.let(daysOfMonthView::notifyDateChanged)

        // The old in-range days are copied before the list is cleared so they can still be redrawn
        // afterwards. Redrawing from the cleared list would touch no days.
        val copy = ArrayList(datesInRange)
        datesInRange.clear()
        notifyDatesChanged(daysOfMonthView, copy)
    }

    override fun selectRangeEnd(date: LocalDate?) {
        if (date == null) {
            val prevEndDate = selectedRangeEnd
            selectedRangeEnd = null
            prevEndDate?.let(daysOfMonthView::notifyDateChanged)

            val copy = ArrayList(datesInRange)
            datesInRange.clear()
            notifyDatesChanged(daysOfMonthView, copy)
            return
        }

        var startRange = selectedRangeStart

        // A tap before the start restarts the range from the tapped day. For example, with a start
        // of the 10th, tapping the 8th gives a start of the 8th and no end. Tapping the start day
        // itself gives a one-day range.
        if (startRange == null || date < startRange) {
            selectRangeStart(date)
        } else {
            val copy = ArrayList(datesInRange)
            datesInRange.clear()
            notifyDatesChanged(daysOfMonthView, copy)
            // The end is set, and the listener is called, before datesInRange is filled.
            selectedRangeEnd = date

            // Walks from the start to the end inclusive. For example, a start of the 10th and an
            // end of the 12th adds the 10th, 11th and 12th.
            while (startRange!! <= date) {
                datesInRange += startRange
                startRange = startRange.plusDays(1)
            }
            notifyDatesChanged(daysOfMonthView, datesInRange)
        }
    }

    private fun notifyDatesChanged(
            calendarView: CalendarView,
            dates: List<LocalDate>
    ) = dates.forEach(calendarView::notifyDateChanged)

    /**
     * The listener receives null three times here: from both setters in selectRangeStart and again
     * from selectRangeEnd.
     */
    override fun clear() {
        selectRangeStart(null)
        selectRangeEnd(null)
    }
}
