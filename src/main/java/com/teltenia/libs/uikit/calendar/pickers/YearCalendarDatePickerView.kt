/*
 * Single-date picker built on the year calendar. The day binder routes taps through onDateClick to
 * selectDate. selectDate toggles selectedDate, redraws the affected days through daysOfMonthView,
 * and then notifies the listener. The choice is saved in a Bundle that also wraps the parent's
 * saved state.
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
import com.teltenia.libs.uikit.calendar.base.year.YearCalendarView

import java.time.LocalDate

class YearCalendarDatePickerView : YearCalendarView, CalendarDatePickerView {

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
     * The parent's state goes under "superState" and is unwrapped again on restore. The date is
     * stored as a Serializable value.
     */
    override fun onSaveInstanceState(): Bundle = bundleOf(
            "superState" to super.onSaveInstanceState(),
            "selectedDate" to selectedDate
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Non-Bundle state is dropped, including the parent's part. The restored date does not
        // reach the listener.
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
     * Selecting the current date deselects it. For example, with the 3rd selected, selecting the
     * 3rd clears the selection and redraws the 3rd. Selecting the 9th moves the selection and
     * redraws the 9th and the 3rd.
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
        // This runs after every branch, so a clear with no prior selection still reports null.
        onDateSelected?.invoke(selectedDate)
    }

    override fun clear() {
        selectDate(null)
    }
}
