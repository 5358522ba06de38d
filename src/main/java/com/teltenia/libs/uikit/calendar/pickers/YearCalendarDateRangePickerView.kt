/*
 * Lets the user pick a date range on a year-level calendar. The first tap sets a start; the next
 * tap on or after it sets an end, and a tap after a full range begins a new one. The setters of
 * the two ends report every change to the listener, as null or as the new range. datesInRange
 * holds each day of the range so those days can be redrawn when the selection moves. Saved state
 * keeps only the two ends, and restore rebuilds the day list from them.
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
import com.teltenia.libs.uikit.calendar.base.year.YearCalendarView
import java.time.LocalDate
import kotlin.ranges.ClosedRange

/**
 * Вью календаря, представляющего выбор диапазона дат на уровне лет
 */
class YearCalendarDateRangePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YearCalendarView(context, attrs, defStyleAttr),
    CalendarDateRangePickerView {

    /**
     * Listener given null whenever the start changes or the end is null, and start..end once both
     * ends are set.
     */
    private var onDateRangeSelected: ((ClosedRange<LocalDate>?) -> Unit)? = null

    /**
     * With start on day 3 and end on day 5, the listener gets 3..5. With either end missing, it
     * gets null.
     */
    override var selectedRangeEnd: LocalDate? = null
        private set(value) {
            field = value
            val start = selectedRangeStart
            if (start != null && value != null) {
                onDateRangeSelected?.invoke(start.rangeTo(value))
            } else {
                onDateRangeSelected?.invoke(null)
            }
        }

    /**
     * Always reports null, because a new start leaves the range unfinished until an end is chosen.
     */
    override var selectedRangeStart: LocalDate? = null
        private set(value) {
            field = value
            onDateRangeSelected?.invoke(null)
        }

    /**
     * Days between start and end, inclusive of both. It stays empty while no end is set.
     */
    private var datesInRange: MutableList<LocalDate> = mutableListOf()

    /**
     * The binder is handed this view and routes day clicks to onDateClick.
     */
    private val binder =
        CalendarDateRangePickerDayBinder(this, ::onDateClick)


    override val dayBinder: CalendarDateRangePickerDayBinder
        get() = binder

    init {
        inflate(attrs)
    }

    override fun setOnDateRangeSelectedListener(listener: ((ClosedRange<LocalDate>?) -> Unit)?) {
        onDateRangeSelected = listener
    }

    /**
     * Only the two ends are stored, since datesInRange can be rebuilt from them.
     */
    override fun onSaveInstanceState(): Bundle = bundleOf(
        "superState" to super.onSaveInstanceState(),
        "selectedRangeStart" to selectedRangeStart,
        "selectedRangeEnd" to selectedRangeEnd
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // API 33 and later use the typed getSerializable. Older versions cast with as?, so a
            // missing or mistyped value becomes null.
            selectedRangeStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getSerializable("selectedRangeStart", LocalDate::class.java)
            } else {
                state.getSerializable("selectedRangeStart") as? LocalDate
            }

            selectedRangeEnd = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getSerializable("selectedRangeEnd", LocalDate::class.java)
            } else {
                state.getSerializable("selectedRangeEnd") as? LocalDate
            }

            // The loop stops at once if either end is null, leaving the list empty for a half-made
            // range.
            datesInRange.clear()
            val restoredEnd = selectedRangeEnd
            var day = selectedRangeStart
            while (day != null && restoredEnd != null && day <= restoredEnd) {
                datesInRange += day
                day = day.plusDays(1)
            }

            val superState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable("superState", Parcelable::class.java)
            } else {
                state.getParcelable<Parcelable>("superState")
            }
            // The base view receives its own saved state, not this Bundle.
            super.onRestoreInstanceState(superState)

        }
    }

    /**
     * A tap starts over when nothing is chosen or a range is already complete. Otherwise it tries
     * to close the range.
     */
    override fun onDateClick(date: LocalDate) {
        if (selectedRangeStart == null || selectedRangeEnd != null) {
            selectRangeStart(date)
        } else {
            selectRangeEnd(date)
        }
    }

    /**
     * Old ends, the new start and every day of the old range are redrawn. The list is copied and
     * cleared first, so the binder draws those days as outside the range.
     */
    override fun selectRangeStart(date: LocalDate?) {
        val lastStart = selectedRangeStart
        val lastEnd = selectedRangeEnd
        selectedRangeStart = date
        selectedRangeEnd = null
        lastStart?.let(daysOfMonthView::notifyDateChanged)
        lastEnd?.let(daysOfMonthView::notifyDateChanged)
        date?.let(daysOfMonthView::notifyDateChanged)
        val datesToUpdate = ArrayList(datesInRange)
        datesInRange.clear()
        notifyDatesChanged(daysOfMonthView, datesToUpdate)
    }

    /**
     * A null date drops only the end and keeps the start.
     */
    override fun selectRangeEnd(date: LocalDate?) {
        if (date == null) {
            val lastEnd = selectedRangeEnd
            selectedRangeEnd = null
            lastEnd?.let(daysOfMonthView::notifyDateChanged)
            val datesToUpdate = ArrayList(datesInRange)
            datesInRange.clear()
            notifyDatesChanged(daysOfMonthView, datesToUpdate)
        } else {
            val start = selectedRangeStart
            // A date before the start becomes the new start instead of ending the range.
            if (start == null || date < start) {
                selectRangeStart(date)
            } else {
                // The old range is redrawn as cleared first, then filled anew. For example, start
                // 3 and end 5 fill the list with 3, 4 and 5.
                val datesToUpdate = ArrayList(datesInRange)
                datesInRange.clear()
                notifyDatesChanged(daysOfMonthView, datesToUpdate)
                selectedRangeEnd = date
                var currentDate: LocalDate = start
                while (currentDate <= date) {
                    datesInRange.add(currentDate)
                    currentDate = currentDate.plusDays(1)
                }
                notifyDatesChanged(daysOfMonthView, datesInRange)
            }
        }
    }

    /**
     * selectRangeStart(null) already clears the end, so the listener also gets null a second time
     * from selectRangeEnd(null).
     */
    override fun clear() {
        selectRangeStart(null)
        selectRangeEnd(null)
    }

    private fun notifyDatesChanged(calendarView: CalendarView, dates: List<LocalDate>) {
        dates.forEach {
            calendarView.notifyDateChanged(it)
        }
    }

}
