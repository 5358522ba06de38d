/*
 * Day container for the range picker in which the range's start and end count as selected and bind
 * draws a band behind every date between them. After the base binding, bind picks one of five
 * states: none, single, first, middle or last. Each state sets background, padding and both
 * margins so that margin plus padding equals the inset on each side. This keeps the content in
 * place while the band reaches the cell edge where it meets a neighbour.
 */
package com.teltenia.libs.uikit.calendar

import android.view.View
import android.view.ViewGroup
import com.kizitonwose.calendar.core.CalendarDay
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.calendar.base.CalendarDateRangePickerView
import com.teltenia.libs.uikit.calendar.base.CalendarDayViewContainer
import com.teltenia.libs.uikit.extensions.isMonthWeekEnd
import com.teltenia.libs.uikit.extensions.isMonthWeekHasSingleDay
import com.teltenia.libs.uikit.extensions.isMonthWeekStart
import java.time.LocalDate
import kotlin.math.roundToInt

/**
 * View кнопки с датой.
 *
 * Этот класс предназначен для управления состоянием фона дня.
 * Дата может находится в состояниях: не выделена, выделена, является началом
 * или концом диапазона дат, находится в середине диапазона дат.
 *
 * @param view View дня.
 * */
class CalendarDateRangePickerDayViewContainer(
    view: View,
    override val calendarView: CalendarDateRangePickerView
) : CalendarDayViewContainer(view, calendarView) {

    /** Проверяет состояние для начальной и конечной дат диапазона [CalendarDateRangePickerView.selectedRangeStart], [CalendarDateRangePickerView.selectedRangeEnd] */
    override fun isSelected(date: LocalDate): Boolean =
        date == calendarView.selectedRangeStart || date == calendarView.selectedRangeEnd

    /**
     * The same view can be bound again for another day, which is why every branch below rewrites
     * background, padding and both margins instead of relying on earlier values.
     */
    override fun bind(day: CalendarDay) {
        super.bind(day)

        val startDate = calendarView.selectedRangeStart
        val endDate = calendarView.selectedRangeEnd

        // If either end is null or the date lies outside the range, the day gets no band; with
        // start 10 and end 12, days 9 and 13 land here.
        if (
            startDate == null || endDate == null || day.date < startDate || day.date > endDate
        ) {
            view.removeRangeBackground()
            return
        }

        // This is tested first because a one-day range would also pass the left-edge test. Example
        // with no week condition true, start 10 and end 12: day 10 is first, 11 middle and 12
        // last.
        if (day.date.isRangeSingleDate(startDate, endDate)) {
            view.rangeSingleDayConfigure()
            return
        } else if (day.date.isRangeLeftDate(startDate)) {
            view.rangeFirstDayConfigure()
            return
        } else if (day.date.isRangeRightDate(endDate)) {
            view.rangeLastDayConfigure()
            return
        }

        view.rangeMiddleDayConfigure()
    }

    private fun LocalDate.isRangeLeftDate(rangeStart: LocalDate): Boolean =
        this == rangeStart || isMonthWeekStart(calendarView.firstDayOfWeek)

    private fun LocalDate.isRangeRightDate(rangeEnd: LocalDate): Boolean =
        this == rangeEnd || isMonthWeekEnd(calendarView.firstDayOfWeek)

    private fun LocalDate.isRangeSingleDate(rangeStart: LocalDate, rangeEnd: LocalDate): Boolean =
        (this == rangeStart && this == rangeEnd)
                || (this == rangeStart && isMonthWeekEnd(calendarView.firstDayOfWeek))
                || (this == rangeEnd && isMonthWeekStart(calendarView.firstDayOfWeek))
                || isMonthWeekHasSingleDay(calendarView.firstDayOfWeek)

    /**
     * On the left the inset is margin and on the right it is padding, so the band starts inset and
     * runs to the right edge to meet the next day.
     */
    private fun View.rangeFirstDayConfigure() {
        // The dimension is in pixels and is rounded to the nearest int, so 4.6 becomes 5.
        val inset =
            context.resources.getDimension(R.dimen.nlmk_calendar_day_horizontal_inset).roundToInt()
        setBackgroundResource(R.drawable.nlmk_bg_button_calendar_day_range_first)
        setPadding(0, 0, inset, 0)
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = inset
            marginEnd = 0
            // Reassigning layoutParams makes the view request a new layout, which editing the
            // object alone would not. The cast requires the parent to use MarginLayoutParams.
            layoutParams = this
        }
    }

    private fun View.rangeMiddleDayConfigure() {
        val inset =
            context.resources.getDimension(R.dimen.nlmk_calendar_day_horizontal_inset).roundToInt()
        setBackgroundResource(R.drawable.nlmk_bg_button_calendar_day_range_middle)
        setPadding(inset, 0, inset, 0)
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 0
            marginEnd = 0
            layoutParams = this
        }
    }

    private fun View.rangeLastDayConfigure() {
        val inset =
            context.resources.getDimension(R.dimen.nlmk_calendar_day_horizontal_inset).roundToInt()
        setBackgroundResource(R.drawable.nlmk_bg_button_calendar_day_range_last)
        setPadding(inset, 0, 0, 0)
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 0
            marginEnd = inset
            layoutParams = this
        }
    }

    /**
     * The inset on both sides is margin and the padding is zero, so the single-day shape stands
     * alone without touching its neighbours.
     */
    private fun View.rangeSingleDayConfigure() {
        val inset =
            context.resources.getDimension(R.dimen.nlmk_calendar_day_horizontal_inset).roundToInt()
        setBackgroundResource(R.drawable.nlmk_bg_button_calendar_day_range_single)
        setPadding(0, 0, 0, 0)
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = inset
            marginEnd = inset
            layoutParams = this
        }
    }

    private fun View.removeRangeBackground() {
        val inset =
            context.resources.getDimension(R.dimen.nlmk_calendar_day_horizontal_inset).roundToInt()
        // Resource id 0 removes the background, and padding on both sides keeps the content where
        // the other states put it.
        setBackgroundResource(0)
        setPadding(inset, 0, inset, 0)
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 0
            marginEnd = 0
            layoutParams = this
        }
    }
}
