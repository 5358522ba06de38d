/*
 * Draws one month as a Monday-first grid of day cells, coloured by employee vacation status,
 * weekends and today. bind walks the grid's children in order and advances the given Calendar by
 * one day for each cell after the leading blanks. The sixth row is hidden unless the month spills
 * past 35 cells. Colours and the current date are read once, when the holder is built.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.VacationRequestState
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.extension.setVisibleOrGone

import java.util.Calendar

/**
 * The constructor is private. createWithItemView wraps an existing view, and create inflates the
 * grid layout.
 */
class CalendarMonthGridViewHolder private constructor(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    private val primaryColor =
        ContextCompat.getColor(rootView.context, R.color.colorPrimary)
    private val baseTextDarkColor =
        ContextCompat.getColor(rootView.context, R.color.baseTextDarkColor)
    private val whiteColor = ContextCompat.getColor(rootView.context, android.R.color.white)
    /**
     * Fixed at construction and compared by year, month and day only, so the time of day never
     * matters.
     */
    private val today = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }

    companion object {
        fun createWithItemView(itemView: View): CalendarMonthGridViewHolder {
            return CalendarMonthGridViewHolder(itemView)
        }

        fun create(parentView: ViewGroup): CalendarMonthGridViewHolder {
            return CalendarMonthGridViewHolder(
                LayoutInflater.from(parentView.context)
                    .inflate(
                        R.layout.item_calendar_month_grid,
                        parentView,
                        false
                    )
            )
        }

        /**
         * 35 cells are five weeks of seven days, and 42 cells are six weeks.
         */
        private const val CELLS_IN_FIVE_ROWS_COUNT = 35
        private const val TOTAL_CELLS_COUNT = 42
    }

    /**
     * Expects calendar set to the first day of the month, and moves it forward as a side effect.
     * vacationDays is looked up by the calendar's exact timeInMillis for each day, so the keys
     * must carry the same time of day as the calendar.
     */
    fun bind(calendar: Calendar, vacationDays: Map<Long, List<EmployeeVacationDay>>) {
        val currentMonth = calendar.get(Calendar.MONTH)
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 1 and mapping Sunday's 0 to 7
        // gives Monday=1 through Sunday=7. For a Wednesday start, 4-1=3, which leaves two leading
        // blanks.
        val weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1
        val currentMonthFirstDayOfWeek = if (weekDay != 0) weekDay else 7
        // A 31-day month starting on Saturday gives 31+5=36, which is above 35, so the sixth row
        // shows. A 28-day February starting on Monday gives 28, so it does not.
        val cellsToPrint = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + (currentMonthFirstDayOfWeek - 1)
        setLastRowVisible(cellsToPrint > CELLS_IN_FIVE_ROWS_COUNT)
        itemView.findViewById<GridLayout>(R.id.daysGridLayout).children.forEachIndexed { index, view ->
            val textView = view as TextView
            // Leading cells are cleared rather than left as they were, because recycled holders
            // may still show an earlier month. The calendar is not advanced for these cells.
            if (index < currentMonthFirstDayOfWeek - 1) {
                textView.text = ""
                textView.background = null
            } else {
                // Once the calendar rolls into the next month, the trailing cells are blanked, yet
                // the calendar keeps advancing.
                if (currentMonth != calendar.get(Calendar.MONTH)) {
                    textView.text = ""
                    textView.background = null
                } else {
                    // Among all entries for the day, the status with the highest priority wins. A
                    // missing key or an empty list falls back to UNKNOWN.
                    val vacationState =
                        vacationDays[calendar.timeInMillis]?.map { it.scheduleStatus }
                            ?.maxByOrNull { it.priority }
                            ?: VacationRequestState.UNKNOWN
                    textView.apply {
                        text = calendar.get(Calendar.DAY_OF_MONTH).toString()
                        setTextColor(getDayTextColor(calendar, vacationState))
                        val backgroundResource = getDayBackgroundRes(calendar, vacationState)
                        if (backgroundResource != null) {
                            setBackgroundResource(backgroundResource)
                        } else {
                            background = null
                        }
                    }
                }
                // The default lenient Calendar carries overflow into the next month, so January 31
                // plus one becomes February 1. That change is what makes the month check above
                // blank the rest of the grid.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
            }
        }
    }

    /**
     * Text is white for any of the four vacation statuses and for today, to contrast with their
     * filled backgrounds. Every other day uses the dark text colour.
     */
    private fun getDayTextColor(
        calendar: Calendar,
        status: VacationRequestState
    ): Int {
        return when {
            status.isRejected ||
                    status.isWaiting ||
                    status.isApproved ||
                    status.isDone -> whiteColor

            calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) -> whiteColor

            else -> baseTextDarkColor
        }
    }

    /**
     * Checked in order: vacation status, then weekend, then today. A today that falls on a
     * Saturday therefore gets the light gray rectangle, not the red circle, though its text stays
     * white.
     */
    private fun getDayBackgroundRes(
        calendar: Calendar,
        status: VacationRequestState
    ): Int? {
        return when {
            status.isRejected -> R.drawable.day_view_rectangle_red
            status.isWaiting -> R.drawable.day_view_rectangle_orange
            status.isApproved -> R.drawable.day_view_rectangle_green
            status.isDone -> R.drawable.day_view_rectangle_dark_gray

            calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ||
                    calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY -> R.drawable.day_view_rectangle_light_gray

            calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                    calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) ->
                R.drawable.day_view_circle_red

            else -> null
        }
    }

    /**
     * Shows or hides cells 35 to 41, which form the sixth row of the grid.
     */
    private fun setLastRowVisible(isVisible: Boolean) {
        for (i in CELLS_IN_FIVE_ROWS_COUNT until TOTAL_CELLS_COUNT) {
            itemView.findViewById<GridLayout>(R.id.daysGridLayout)[i]
                .setVisibleOrGone(isVisible)
        }
    }
}
