package com.teltenia.libs.utilities.datetime.extensions

import com.teltenia.libs.utilities.datetime.NlmkDateTime
import com.teltenia.libs.utilities.datetime.NlmkInstant
import com.teltenia.libs.utilities.datetime.NlmkTimeZone
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.monthsUntil
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until
import kotlinx.datetime.yearsUntil

/**
 * Retrieves the current date for the specified time zone, optionally adding a specified number of days.
 * @param timeZone The time zone to retrieve the current date in.
 * @param plusDays The number of days to add to the current date.
 * @return The [LocalDate] representing the current date in the specified time zone.
 */
private fun currentDate(timeZone: NlmkTimeZone, plusDays: Int = 0): kotlinx.datetime.LocalDate =
    Clock.System.now().toLocalDateTime(timeZone.internalTimeZone).date.plus(plusDays, DateTimeUnit.DAY)
/**
 * Checks whether the given [NlmkInstant] represents the current date in the specified time zone.
 *
 * @param timeZone The time zone used to interpret the [NlmkInstant]. Defaults to the current system's default time zone.
 * @return `true` if the `NlmkInstant` represents the current date, `false` otherwise.
 */
fun NlmkInstant.isToday(timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()) =
    this.internalInstant.toLocalDateTime(timeZone.internalTimeZone).date == currentDate(timeZone)
/**
 * Checks if the given [NlmkInstant] instance is for tomorrow in the specified time zone.
 * If no time zone is provided, the system's default time zone is used.
 *
 * @param timeZone The time zone in which to interpret the instant. Default is the current system's default time zone.
 * @return `true` if the given instant is for tomorrow in the specified time zone, `false` otherwise.
 */
fun NlmkInstant.isTomorrow(timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()) =
    this.internalInstant.toLocalDateTime(timeZone.internalTimeZone).date == currentDate(timeZone, 1)
/**
 * Checks if the given [NlmkInstant] instance is for yesterday in the specified time zone.
 * If no time zone is provided, the system's default time zone is used.
 *
 * @param timeZone The time zone in which to interpret the instant. Default is the current system's default time zone.
 * @return `true` if the given instant is for yesterday in the specified time zone, `false` otherwise.
 */
fun NlmkInstant.isYesterday(timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()) =
    this.internalInstant.toLocalDateTime(timeZone.internalTimeZone).date == currentDate(timeZone, -1)
/**
 * Checks if the given [NlmkInstant] instance is in the future.
 *
 * @return `true` if the instant is in the future, `false` otherwise.
 */
fun NlmkInstant.isFuture(): Boolean = NlmkInstant.now().compareTo(this) < 0
/**
 * Checks if the given [NlmkInstant] instance is in the past.
 *
 * @return `true` if the instant is in the past, `false` otherwise.
 */
fun NlmkInstant.isPast(): Boolean = NlmkInstant.now().compareTo(this) > 0
/**
 * Calculates the difference in seconds between two [NlmkInstant]s in the specified time zone.
 *
 * @param other The other [NlmkInstant] to calculate the difference with.
 * @param timeZone The time zone in which to interpret the instants. Default is the current system's default time zone.
 * @return The difference in seconds between the two [NlmkInstant]s.
 */
fun NlmkInstant.secondsDifference(
    other: NlmkInstant,
    timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()
) =
    kotlin.math.abs(
        this.internalInstant.until(
            other.internalInstant,
            DateTimeUnit.SECOND,
            timeZone.internalTimeZone
        )
    )
/**
 * Calculates the difference in minutes between two [NlmkInstant]s in the specified time zone.
 *
 * @param other The other [NlmkInstant] to calculate the difference with.
 * @param timeZone The time zone in which to interpret the instants. Default is the current system's default time zone.
 * @return The difference in minutes between the two [NlmkInstant]s.
 */
fun NlmkInstant.minutesDifference(
    other: NlmkInstant,
    timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()
) =
    kotlin.math.abs(
        this.internalInstant.until(
            other.internalInstant,
            DateTimeUnit.MINUTE,
            timeZone.internalTimeZone
        )
    )
/**
 * Calculates the difference in hours between two [NlmkInstant]s in the specified time zone.
 *
 * @param other The other [NlmkInstant] to calculate the difference with.
 * @param timeZone The time zone in which to interpret the instants. Default is the current system's default time zone.
 * @return The difference in hours between the two [NlmkInstant]s.
 */
fun NlmkInstant.hoursDifference(
    other: NlmkInstant,
    timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()
) =
    kotlin.math.abs(
        this.internalInstant.until(
            other.internalInstant,
            DateTimeUnit.HOUR,
            timeZone.internalTimeZone
        )
    )
/**
 * Calculates the difference in days between two [NlmkInstant]s in the specified time zone.
 *
 * @param other The other [NlmkInstant] to calculate the difference with.
 * @param timeZone The time zone in which to interpret the instants. Default is the current system's default time zone.
 * @return The difference in days between the two [NlmkInstant]s.
 */
fun NlmkInstant.daysDifference(
    other: NlmkInstant,
    timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()
) =
    kotlin.math.abs(
        this.internalInstant.daysUntil(
            other.internalInstant,
            timeZone.internalTimeZone
        )
    )
/**
 * Calculates the difference in months between two [NlmkInstant]s in the specified time zone.
 *
 * @param other The other [NlmkInstant] to calculate the difference with.
 * @param timeZone The time zone in which to interpret the instants. Default is the current system's default time zone.
 * @return The difference in months between the two [NlmkInstant]s.
 */
fun NlmkInstant.monthsDifference(
    other: NlmkInstant,
    timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()
) =
    kotlin.math.abs(
        this.internalInstant.monthsUntil(
            other.internalInstant,
            timeZone.internalTimeZone
        )
    )
/**
 * Calculates the difference in years between two [NlmkInstant]s in the specified time zone.
 *
 * @param other The other [NlmkInstant] to calculate the difference with.
 * @param timeZone The time zone in which to interpret the instants. Default is the current system's default time zone.
 * @return The difference in years between the two [NlmkInstant]s.
 */
fun NlmkInstant.yearsDifference(
    other: NlmkInstant,
    timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()
) =
    kotlin.math.abs(
        this.internalInstant.yearsUntil(
            other.internalInstant,
            timeZone.internalTimeZone
        )
    )
/**
 * Converts the [NlmkInstant] to an [NlmkDateTime] object in the specified time zone.
 *
 * @param timeZone The time zone in which to interpret the instant. Default is the current system's default time zone.
 * @return The converted [NlmkDateTime].
 */
fun NlmkInstant.toDateTime(timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()) =
    NlmkDateTime.byDateTime(
        this.internalInstant.toLocalDateTime(timeZone.internalTimeZone)
    )
/**
 * Adds the specified duration to the current instant and returns a new [NlmkInstant].
 *
 * @param duration The duration to add to the current instant.
 * @return The new [NlmkInstant] with the added duration.
 */
fun NlmkInstant.plus(duration: Duration): NlmkInstant = NlmkInstant.byInstant(this.internalInstant.plus(duration))
/**
 * Subtracts the specified duration from the current instant and returns a new instance of NlmkInstant.
 * @param duration The duration to subtract from the current instant.
 * @return A new instance of NlmkInstant representing the result of the subtraction.
 *
 */
fun NlmkInstant.minus(duration: Duration): NlmkInstant = NlmkInstant.byInstant(this.internalInstant.minus(duration))
/**
 * Returns a closed range of [NlmkInstant] objects starting from this [NlmkInstant] and ending with the [to] [NlmkInstant].
 *
 * @param to The [NlmkInstant] marking the end of the range.
 * @return A closed range of [NlmkInstant] objects.
 */
fun NlmkInstant.until(to: NlmkInstant) =
    this..to.minus(1.nanoseconds)
