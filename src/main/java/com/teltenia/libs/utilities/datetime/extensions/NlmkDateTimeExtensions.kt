package com.teltenia.libs.utilities.datetime.extensions

import com.teltenia.libs.utilities.datetime.NlmkDateTime
import com.teltenia.libs.utilities.datetime.NlmkInstant
import com.teltenia.libs.utilities.datetime.NlmkTimeZone
import java.time.DayOfWeek
import kotlinx.datetime.toInstant

/**
 * Checks whether the current date and time is Sunday.
 * @return true if the current date and time is Sunday, false otherwise.
 */
fun NlmkDateTime.isSunday() = dayOfWeek == DayOfWeek.SUNDAY
/**
 * Checks whether the current date and time is Monday.
 * @return true if the current date and time is Monday, false otherwise.
 */
fun NlmkDateTime.isMonday() = dayOfWeek == DayOfWeek.MONDAY
/**
 * Checks whether the current date and time is Tuesday.
 * @return true if the current date and time is Tuesday, false otherwise.
 */
fun NlmkDateTime.isTuesday() = dayOfWeek == DayOfWeek.TUESDAY
/**
 * Checks whether the current date and time is Wednesday.
 * @return true if the current date and time is Wednesday, false otherwise.
 */
fun NlmkDateTime.isWednesday() = dayOfWeek == DayOfWeek.WEDNESDAY
/**
 * Checks whether the current date and time is Thursday.
 * @return true if the current date and time is Thursday, false otherwise.
 */
fun NlmkDateTime.isThursday() = dayOfWeek == DayOfWeek.THURSDAY
/**
 * Checks whether the current date and time is Friday.
 * @return true if the current date and time is Friday, false otherwise.
 */
fun NlmkDateTime.isFriday() = dayOfWeek == DayOfWeek.FRIDAY
/**
 * Checks whether the current date and time is Saturday.
 * @return true if the current date and time is Saturday, false otherwise.
 */
fun NlmkDateTime.isSaturday() = dayOfWeek == DayOfWeek.SATURDAY
/**
 * Checks whether the current date and time is on a weekend (Saturday or Sunday).
 * @return true if the current date and time is on a weekend, false otherwise.
 */
fun NlmkDateTime.isWeekend() = isSaturday() || isSunday()
/**
 * Checks whether the current date and time is working day.
 * @return true if the current date and time is working, false otherwise.
 */
fun NlmkDateTime.isWeekday() = !isWeekend()
/**
 * Creates a new [NlmkDateTime] instance based on the current instance, but with the specified changes.
 *
 * @param year The desired year. If the value is less than or equal to -1, the current year will be used.
 * @param month The desired month. If the value is less than or equal to 0, the current month will be used.
 * @param day The desired day. If the value is less than or equal to 0, the current day will be used.
 * @param hour The desired hour. If the value is less than or equal to -1, the current hour will be used.
 * @param minute The desired minute. If the value is less than or equal to -1, the current minute will be used.
 * @param second The desired second. If the value is less than or equal to -1, the current second will be used.
 * @param nanosecond The desired nanosecond. If the value is less than or equal to -1, the current nanosecond will be used.
 *
 * @return A new [NlmkDateTime] instance with the specified changes applied.
 */
fun NlmkDateTime.with(
    year: Int = -1,
    month: Int = -1,
    day: Int = -1,
    hour: Int = -1,
    minute: Int = -1,
    second: Int = -1,
    nanosecond: Int = -1
) = NlmkDateTime.create(
    year = if (year <= -1) this.year else year,
    month = if (month <= 0) this.monthNumber else month,
    day = if (day <= 0) this.dayOfMonth else day,
    hour = if (hour <= -1) this.hour else hour,
    minute = if (minute <= -1) this.minute else minute,
    second = if (second <= -1) this.second else second,
    nanosecond = if (nanosecond <= -1) this.nanosecond else nanosecond
)
/**
 * Returns the start of the day in an [NlmkDateTime] instance.
 *
 * @return The modified [NlmkDateTime] instance with the time set to the beginning of the day.
 */
fun NlmkDateTime.dayStart(): NlmkDateTime = with(hour = 0, minute = 0, second = 0, nanosecond = 0)
/**
 * Converts an [NlmkDateTime] object to an [NlmkInstant] object.
 *
 * @param timeZone The time zone the instant should be represented in. Default is the system's default time zone.
 * @return The [NlmkInstant] representation of the [NlmkDateTime] object.
 */
fun NlmkDateTime.toInstant(timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()) =
    NlmkInstant.byInstant(this.internalDate.toInstant(timeZone.internalTimeZone))
