/*
 * Parses ISO 8601 strings into Dates and back, and checks whether a DateRange or a Date falls on
 * the current or next calendar day in the device's default time zone. The DateRange checks parse
 * both bounds with ISO8601Utils, then compare epoch milliseconds against day windows that dayStart
 * builds on fresh Calendar instances.
 */
package com.teltenia.mcs.extension

import android.text.format.DateUtils
import com.google.gson.internal.bind.util.ISO8601Utils
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.Date

val DateRange.isNow: Boolean
    get() {
        // A range with either bound missing counts as matching, and isTomorrow and isToday follow
        // the same rule.
        val dateFromStr = dateFromStr
        val dateTo = dateToStr
        return if (dateFromStr == null || dateTo == null) {
            true
        } else {
            // Parsing is not wrapped in a try, so a malformed bound throws ParseException out of
            // the getter.
            val dateFrom = ISO8601Utils.parse(dateFromStr, ParsePosition(0)).time
            val toDate = ISO8601Utils.parse(dateTo, ParsePosition(0)).time
            val now = Calendar.getInstance().timeInMillis
            now in dateFrom..toDate
        }
    }

val DateRange.isTomorrow: Boolean
    get() {
        val dateFromStr = dateFromStr
        val dateTo = dateToStr

        return if (dateFromStr == null || dateTo == null) {
            true
        } else {
            val dateFrom = ISO8601Utils.parse(dateFromStr, ParsePosition(0)).time
            val toDate = ISO8601Utils.parse(dateTo, ParsePosition(0)).time

            val startOfTomorrow =
                Calendar.getInstance().dayStart().apply { add(Calendar.DAY_OF_YEAR, 1) }.time.time
            val startOfNextDay =
                Calendar.getInstance().dayStart().apply { add(Calendar.DAY_OF_YEAR, 2) }.time.time

            // Only the two endpoints are tested against the half-open window from tomorrow 00:00
            // to the day after 00:00. For example, a range from 22:00 today to 02:00 tomorrow is
            // both isToday and isTomorrow.
            return (dateFrom in startOfTomorrow until startOfNextDay) || (toDate in startOfTomorrow until startOfNextDay)
        }
    }

val DateRange.isToday: Boolean
    get() {
        val dateFromStr = dateFromStr
        val dateTo = dateToStr

        return if (dateFromStr == null || dateTo == null) {
            true
        } else {
            val dateFrom = ISO8601Utils.parse(dateFromStr, ParsePosition(0)).time
            val toDate = ISO8601Utils.parse(dateTo, ParsePosition(0)).time

            val startOfToday = Calendar.getInstance().dayStart().time.time
            val startOfNextDay =
                Calendar.getInstance().dayStart().apply { add(Calendar.DAY_OF_YEAR, 1) }.time.time

            return (dateFrom in startOfToday until startOfNextDay) || (toDate in startOfToday until startOfNextDay)
        }
    }


val Date.isToday: Boolean
    get() = DateUtils.isToday(time)

val Date.isTomorrow: Boolean
    get() = DateUtils.isToday(time - DateUtils.DAY_IN_MILLIS)

fun String.toISO8601Date(): Date = ISO8601Utils.parse(this, ParsePosition(0))
/**
 * Blank input and a ParseException both give null instead of throwing.
 */
fun String.toISO8601DateOrNull(): Date? = try {
    if(isBlank()) null
    else ISO8601Utils.parse(this, ParsePosition(0))
} catch (exception: ParseException) {
    null
}

fun Date.toISO8601Timestamp(): String = ISO8601Utils.format(this)

/**
 * Mutates and returns the receiver, moving it to local midnight of its current day.
 */
fun Calendar.dayStart(): Calendar {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}

/**
 * With all defaults this matches dayStart, and the date part is left unchanged.
 */
fun Calendar.dayWith(
    hour: Int = 0,
    minute: Int = 0,
    second: Int = 0,
    millisecond: Int = 0
): Calendar {
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, second)
    set(Calendar.MILLISECOND, millisecond)
    return this
}
