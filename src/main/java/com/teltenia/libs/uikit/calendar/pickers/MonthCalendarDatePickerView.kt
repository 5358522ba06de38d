/*
 * Lets the user pick at most one date on a month calendar. The day binder sends day taps to
 * onDateClick, which passes them to selectDate. selectDate updates selectedDate, asks
 * daysOfMonthView to redraw each day whose selection changed, and then reports the new value to
 * the listener. The selection is kept in a Bundle beside the parent's state so it survives
 * recreation.
 */
package com.teltenia.libs.uikit.calendar.pickers

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.core.os.bundleOf

import com.teltenia.libs.uikit.calendar.CalendarDatePickerDayBinder
import com.teltenia.libs.uikit.calendar.base.CalendarDatePickerView
import com.teltenia.libs.uikit.calendar.base.month.MonthCalendarView

import java.time.LocalDate

class MonthCalendarDatePickerView : MonthCalendarView, CalendarDatePickerView {

    override var selectedDate: LocalDate? = null
        private set

    private var onDateSelected: ((LocalDate?) -> Unit)? = null

    internal override val dayBinder =
            CalendarDatePickerDayBinder(this, ::onDateClick)

    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        inflate(attrs)
    }

    override fun setOnDateSelectedListener(listener: ((LocalDate?) -> Unit)?) {
        onDateSelected = listener
    }

    /**
     * The parent's state is nested under "superState" so onRestoreInstanceState can unwrap it and
     * pass it on. A LocalDate is Serializable, so the Bundle can hold it directly.
     */
    override fun onSaveInstanceState(): Bundle = bundleOf(
            "superState" to super.onSaveInstanceState(),
            "selectedDate" to selectedDate
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a Bundle is ignored, including the parent's. Restoring sets
        // selectedDate without calling the listener.
        if (state is Bundle) {
            selectedDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                state.getSerializable("selectedDate", LocalDate::class.java)
            else
                state.getSerializable("selectedDate") as? LocalDate

            super.onRestoreInstanceState(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        state.getParcelable("superState", Parcelable::class.java)
                    else
                        state.getParcelable("superState")
            )
        }
    }

    override fun onDateClick(date: LocalDate) {
        selectDate(date)
    }

    /**
     * Selecting the date that is already selected clears it. For example, with the 5th selected,
     * selecting the 5th leaves nothing selected and redraws the 5th. Selecting the 7th instead
     * selects the 7th and redraws both the 7th and the 5th.
     */
    override fun selectDate(date: LocalDate?) {
        when (date) {
            null -> {
                val prevDate = selectedDate
                selectedDate = null
                prevDate?.let(daysOfMonthView::notifyDateChanged)
            }
            selectedDate -> {
                val prevDate = selectedDate
                selectedDate = null
                prevDate?.let(daysOfMonthView::notifyDateChanged)
            }
            else -> {
                val prevDate = selectedDate
                selectedDate = date
                daysOfMonthView.notifyDateChanged(date)
                prevDate?.let(daysOfMonthView::notifyDateChanged)
            }
        }
        // The listener runs in every branch, so it also receives null when clearing with nothing
        // selected.
        onDateSelected?.invoke(selectedDate)
    }

    override fun clear() {
        selectDate(null)
    }
}
