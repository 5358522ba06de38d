/*
 * Binds one calendar day cell to a CalendarDayButton and chooses its look from the date, the
 * subclass's selection rule and the workload hours held by the owning calendar. bind must run
 * before day is read, because day throws until then. Days outside the shown month are hidden but
 * keep their space. Other days get a state ranked as selected, then today, then weekend, then
 * weekday. Only weekdays with a workload entry show the progress bar, with its colour and fill
 * derived from the hours.
 */
package com.teltenia.libs.uikit.calendar.base

import android.content.Context
import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer
import com.redmadrobot.extensions.resources.resolveColor
import com.teltenia.libs.uikit.ColorShade
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.calendar.CalendarDayButton
import java.time.DayOfWeek
import java.time.LocalDate
import kotlin.ranges.IntRange

/**
 * Ячейка календаря.
 */
abstract class CalendarDayViewContainer(
    view: View,
    protected open val calendarView: CalendarView
) : ViewContainer(view) {

    /**
     * Текущая дата ячейки.
     * Используется, когда мы захотим отследить нажатие на определенном дне и проверить, какой именно.
     */
    val day: CalendarDay get() = requireNotNull(_day)

    /**
     * Resolves resources through the button, so it only works if the button was found in the view.
     */
    protected val context: Context get() = requireNotNull(button.context)

    protected val button = view.findViewById<CalendarDayButton>(R.id.button)
    private var _day: CalendarDay? = null

    /**
     * Представление для состояния ячейки.
     */
    private enum class InternalState {
        SELECTED,
        CURRENT,
        WEEKEND,
        WEEKDAY,
    }

    /**
     * Вьюха привязана к конкретной дате.
     */
    open fun bind(day: CalendarDay) {
        // Stored before the visibility check, so day is set even for hidden cells.
        _day = day

        val dayShort = day.date.dayOfWeek
        // INVISIBLE keeps the cell's space in the grid, and the early return leaves the button's
        // previous contents unchanged.
        if (day.position != DayPosition.MonthDate) {
            view.visibility = View.INVISIBLE
            return
        } else {
            view.visibility = View.VISIBLE
        }

        button.dayOfMonth = day.date.dayOfMonth

        val workload = calendarView.calendarWorkloads[day.date]

        // The order sets the priority. A selected date that is also today shows as selected. A
        // Saturday with a workload of 3 is not a weekend, so it falls through to a weekday with a
        // green bar.
        val state: InternalState = when {
            isSelected(day.date) -> InternalState.SELECTED
            day.date == LocalDate.now() -> InternalState.CURRENT
            isWeekend(day.date, workload) -> InternalState.WEEKEND
            else -> InternalState.WEEKDAY
        }

        when (state) {
            InternalState.SELECTED -> {
                button.isProgressIndicatorEnabled = false
                button.state = CalendarDayButton.State.SELECTED
                button.setTextColor(context.getColorStateList(R.color.nlmk_button_calendar_day_text_color))
            }
            InternalState.CURRENT -> {
                button.isProgressIndicatorEnabled = false
                button.state = CalendarDayButton.State.CURRENT
                button.setTextColor(context.getColorStateList(R.color.nlmk_button_calendar_day_text_color))
            }
            InternalState.WEEKEND -> {
                button.isProgressIndicatorEnabled = false
                button.state = CalendarDayButton.State.UNSELECTED
                // Weekends use a single resolved colour instead of the colour state list the other
                // branches use.
                button.setTextColor(context.resolveColor(R.attr.colorSecondaryText))
            }
            InternalState.WEEKDAY -> {
                button.state = CalendarDayButton.State.UNSELECTED
                button.setTextColor(context.getColorStateList(R.color.nlmk_button_calendar_day_text_color))
                // Dates missing from the workload map show no bar. A zero entry on a weekday still
                // shows the bar, as a green background track with no fill.
                if (workload != null) {
                    button.isProgressIndicatorEnabled = true
                    button.progressIndicatorColor = getColorFromWorkload(workload)
                    button.currentProgressValue = getProgressFromWorkload(workload)
                } else {
                    button.isProgressIndicatorEnabled = false
                }
            }
        }
    }

    /**
     * Subclasses implement this to say whether the date belongs to their selection. It is checked
     * first in bind.
     */
    protected abstract fun isSelected(date: LocalDate): Boolean

    fun setOnClickListener(listener: () -> Unit) {
        button.setOnClickListener { listener.invoke() }
    }

    /**
     * Является ли дата выходным.
     */
    private fun isWeekend(date: LocalDate, workload: Int? = null): Boolean =
        (date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY) && (workload == 0 || workload == null)

    /**
     * Зависимость цветовой шкалы от суммарного количества часов.
     *
     * Менее 4 часов - зеленый
     * От 4 до 6 часов - синий
     * Более 6 часов - фиолетовый
     */
    private fun getColorFromWorkload(hours: Int): ColorShade {
        // The bounds are inclusive: 3 gives green, 4 and 6 give blue, and 7 gives violet. Negative
        // hours also give green.
        val range = IntRange(4, 6)
        return when {
            hours < range.first -> ColorShade.GREEN
            hours in range -> ColorShade.BLUE
            else -> ColorShade.VIOLET
        }
    }

    /**
     * Example: 6 hours gives 0.75, and 10 hours gives 1 after clamping.
     */
    private fun getProgressFromWorkload(hours: Int): Float =
        (hours / WORK_DAY_MAX_HOURS.toFloat()).coerceIn(0f, 1f)

    companion object {
        // The number of hours that fills the bar completely.
        private const val WORK_DAY_MAX_HOURS = 8
    }
}
