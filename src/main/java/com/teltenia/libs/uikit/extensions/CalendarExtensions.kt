package com.teltenia.libs.uikit.extensions

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Получаем номер недели
 */
fun LocalDate.getWeekNumber(): Int =
        get(WeekFields.of(Locale.getDefault()).weekOfWeekBasedYear())

/**
 * Расширение для конвертации YearMonth к сущности CalendarMonth
 */
fun YearMonth.toCalendarMonth(dayPosition: DayPosition = DayPosition.MonthDate): CalendarMonth {
    // Rows always split on Monday, whatever the locale's first day. The first row may be partial:
    // a month starting on Wednesday gives a first row of Wed–Sun, 5 days.
    val weekRows = mutableListOf<MutableList<CalendarDay>>()
    val days = (1..lengthOfMonth()).map { atDay(it) }

    days.forEach { date ->
        if (date.dayOfWeek == DayOfWeek.MONDAY || weekRows.isEmpty()) {
            // The empty check opens the first row when day 1 is not a Monday.
            weekRows.add(mutableListOf())
        }
        weekRows.last().add(CalendarDay(date, dayPosition))
    }

    return CalendarMonth(this, weekRows)
}

/**
 * Возвращает true, если текущий день находится в начале недели или начале месяца
 */
fun LocalDate.isMonthWeekStart(firstDayOfWeek: DayOfWeek): Boolean {
    // If the previous day falls in another month, this is day 1 of the month.
    return dayOfWeek == firstDayOfWeek || minusDays(1).month != month
}

/**
 * Возвращает true, если текущий день находится в конце недели или в конце месяца
 */
fun LocalDate.isMonthWeekEnd(firstDayOfWeek: DayOfWeek): Boolean {
    // The last of daysOfWeek(first) is the day before firstDayOfWeek, e.g. Sunday when it is
    // Monday.
    return dayOfWeek == daysOfWeek(firstDayOfWeek).last() || plusDays(1).month != month
}

/**
 * Возвращает true, если текущий день единолично занимает строку в месяце например, понедельник февраля в 2022 году
 */
fun LocalDate.isMonthWeekHasSingleDay(firstDayOfWeek: DayOfWeek): Boolean {
    return isMonthWeekStart(firstDayOfWeek) && isMonthWeekEnd(firstDayOfWeek)
}
