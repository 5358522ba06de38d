/*
 * Calendar helpers for month navigation, range tests, and date comparison and formatting. Month
 * arithmetic uses Calendar's zero-based months (0 = January, 11 = December). Results are new
 * GregorianCalendar objects set to midnight, except addMilliseconds, which changes the receiver.
 * The range tests widen a range edge by a week before comparing.
 */
package com.teltenia.mcs.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Returns the first day of the following month; December rolls to January of the next year.
 */
internal fun Calendar.returnNextMonth(): Calendar {
    val nextMonth = get(Calendar.MONTH) + 1
    val year: Int
    val month: Int
    if (nextMonth <= 11) {
        month = nextMonth
        year = get(Calendar.YEAR)
    } else {
        month = 0
        year = get(Calendar.YEAR) + 1
    }
    return GregorianCalendar(year, month, 1)
}

/**
 * Returns the first day of the previous month; January rolls back to December of the prior year.
 */
internal fun Calendar.returnPreviosMonth(): Calendar {
    val nextMonth = get(Calendar.MONTH) - 1
    val year: Int
    val month: Int
    if (nextMonth >= 0) {
        month = nextMonth
        year = get(Calendar.YEAR)
    } else {
        month = 11
        year = get(Calendar.YEAR) - 1
    }
    return GregorianCalendar(year, month, 1)
}

/**
 * True only when the receiver lies outside endDate's month and between a start moved to midnight
 * and endDate. A start day of 20 or later moves back 7 days: a start on the 25th becomes the 18th.
 */
internal fun Calendar.isContainedWithin(startDate: Calendar, endDate: Calendar): Boolean {
    if (get(Calendar.YEAR) != endDate.get(Calendar.YEAR) || get(Calendar.MONTH) != endDate.get(
            Calendar.MONTH
        )
    ) {
        val startM: Int = startDate.get(Calendar.MONTH)
        val startY: Int = startDate.get(Calendar.YEAR)
        val startDayM: Int = startDate.get(Calendar.DAY_OF_MONTH)
        val startDayF: Int

        /** Если день начала диапазона 20 или больше, начало сдвигается на неделю раньше */
        startDayF = if (startDayM >= 20) {
            val startDayS = startDayM - 7
            startDayS
        } else {
            startDayM
        }
        val startNewDate: Calendar = GregorianCalendar(startY, startM, startDayF)
        // Both bounds are inclusive and compare full timestamps, so the receiver's time of day
        // matters against endDate.
        return (this >= startNewDate && this <= endDate)
    }
    return false
}

/**
 * True only when the receiver is outside startDate's month, not before startDate, and not after an
 * end moved to midnight. An end day below 7 moves forward a week: day 3 becomes day 10.
 */
internal fun Calendar.isNotContainedWithin(startDate: Calendar, endDate: Calendar): Boolean {
    if (get(Calendar.YEAR) != startDate.get(Calendar.YEAR) || get(Calendar.MONTH) != startDate.get(
            Calendar.MONTH
        )
    ) {

        if (this >= startDate) {
            val endM: Int = endDate.get(Calendar.MONTH)
            val endY: Int = endDate.get(Calendar.YEAR)
            val endDayM: Int = endDate.get(Calendar.DAY_OF_MONTH)
            val endDayF: Int

            /** Если день конца диапазона меньше 7, конец сдвигается на неделю позже */
            endDayF = if (endDayM < 7) {
                val endDayS = endDayM + 7
                endDayS
            } else {
                endDayM
            }
            val startNewDate: Calendar = GregorianCalendar(endY, endM, endDayF)
            return (this <= startNewDate)
        }
    }
    return false
}

/**
 * Counts the months from startDate to the receiver; the result is negative when the receiver is
 * earlier. Both multi-year branches reduce to 12 times the year difference plus the month
 * difference. For example, from November 2023 (10) to February 2024 (1) this gives 0*12 + (12 - 10
 * + 1) = 3.
 */
internal fun Calendar.differenceMonth(startDate: Calendar): Int {
    val thisYear: Int = startDate.get(Calendar.YEAR)
    val nextYear: Int = get(Calendar.YEAR)
    val thisMonth: Int = startDate.get(Calendar.MONTH)
    val nextMonth: Int = get(Calendar.MONTH)

    return when {
        nextYear == thisYear -> nextMonth - thisMonth
        nextMonth >= thisMonth -> (((nextYear - thisYear) * 12) + (nextMonth - thisMonth))
        else -> (((nextYear - thisYear - 1) * 12) + (12 - thisMonth + nextMonth))
    }
}

/**
 * Only Saturday and Sunday fall through to true.
 */
internal fun Calendar.isWeekend() = when (get(Calendar.DAY_OF_WEEK)) {
    Calendar.MONDAY,
    Calendar.TUESDAY,
    Calendar.WEDNESDAY,
    Calendar.THURSDAY,
    Calendar.FRIDAY -> false
    else -> true
}

/**
 * "LLLL" gives the standalone full month name in the default locale; its first letter is then
 * capitalized.
 */
internal fun Calendar.getMonthName(): String = SimpleDateFormat("LLLL", Locale.getDefault())
    .format(time)
    .capitalize()

/**
 * Keeps the given day number in the next month. The default lenient GregorianCalendar rolls an
 * overlarge day into the month after.
 */
internal fun Calendar.setDayInNextMonth(day: Int): Calendar {
    var nextMonth = get(Calendar.MONTH) + 1
    var year = get(Calendar.YEAR)
    if (nextMonth <= 11) {
    } else {
        nextMonth = 0
        year += 1
    }
    return GregorianCalendar(year, nextMonth, day)
}

/**
 * Compares calendar days by year and day of year and ignores time. Both null gives true, and
 * exactly one null gives false.
 */
internal infix fun Calendar?.isEqual(v: Calendar?): Boolean = when {
    this != null && v != null -> get(Calendar.YEAR) == v.get(Calendar.YEAR) &&
            get(Calendar.DAY_OF_YEAR) == v.get(Calendar.DAY_OF_YEAR)
    this == null -> v == null
    v == null -> this == null
    else -> false
}

/**
 * Same null rules as isEqual, but it compares only year and month.
 */
internal infix fun Calendar?.isMonthEqual(v: Calendar?): Boolean = when {
    this != null && v != null -> get(Calendar.YEAR) == v.get(Calendar.YEAR) &&
            get(Calendar.MONTH) == v.get(Calendar.MONTH)
    this == null -> v == null
    v == null -> this == null
    else -> false
}

/**
 * Mutates and returns the receiver; a negative value moves it back in time.
 */
fun Calendar.addMilliseconds(milliSeconds: Long = 0) = apply {
    time = Date(time.time + milliSeconds)
}

/**
 * True when the receiver's month lies within the inclusive month span from firstDate to
 * secondDate, with days ignored. For example, a receiver in March 2024 with a span from December
 * 2023 to March 2024 passes through the yearStart < yearNow branch with monthEnd >= monthNow.
 */
fun Calendar.monthInDate(firstDate: Calendar, secondDate: Calendar): Boolean {
    val yearStart = firstDate.get(Calendar.YEAR)
    val yearEnd = secondDate.get(Calendar.YEAR)
    val yearNow = get(Calendar.YEAR)
    val monthStart = firstDate.get(Calendar.MONTH)
    val monthEnd = secondDate.get(Calendar.MONTH)
    val monthNow = get(Calendar.MONTH)
    if (yearStart < yearNow) {
        if (yearEnd > yearNow) {
            return true
        } else if (yearEnd == yearNow) {
            if (monthEnd >= monthNow) return true
        }
    } else if (yearStart == yearNow) {
        if (yearEnd > yearNow) {
            if (monthStart <= monthNow) return true
        } else if (yearEnd == yearNow) {
            if (monthEnd >= monthNow && monthStart <= monthNow) return true
        }
    }
    return false
}

/**
 * Pads month and day to two digits but not the year, so 5 March 2024 gives "2024.03.05".
 */
fun Calendar.getYearMonthDay(separator: String = "."): String = buildString {
    append(this@getYearMonthDay.get(Calendar.YEAR))
    append(separator)
    if ((this@getYearMonthDay.get(Calendar.MONTH) + 1).toString().length == 1) append("0")
    append(this@getYearMonthDay.get(Calendar.MONTH) + 1)
    append(separator)
    if (this@getYearMonthDay.get(Calendar.DAY_OF_MONTH).toString().length == 1) append("0")
    append(this@getYearMonthDay.get(Calendar.DAY_OF_MONTH))
}
