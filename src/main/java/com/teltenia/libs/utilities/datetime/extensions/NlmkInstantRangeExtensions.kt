package com.teltenia.libs.utilities.datetime.extensions

import com.teltenia.libs.utilities.datetime.NlmkInstant
import com.teltenia.libs.utilities.datetime.NlmkTimeZone
import kotlin.time.Duration.Companion.hours

/**
 * This function checks whether the given range contains the current time.
 *
 * @return true if the range contains the current time, false otherwise.
 */
fun ClosedRange<NlmkInstant>.containsCurrentTime() = contains(NlmkInstant.now())
/**
 * This function checks if the given range intersects with today's date.
 *
 * @param timeZone The time zone to use for the check. Default is the system's default time zone.
 * @return true if the range intersects with today's date, false otherwise.
 */
fun ClosedRange<NlmkInstant>.intersectsToday(timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()) =
    NlmkInstant.now().let { now ->
        val today = now.toDateTime(timeZone).dayStart().toInstant(timeZone)
        // Tomorrow's midnight comes from adding 36 hours to today's midnight, which always lands
        // in the next local day, then truncating to the start of that local day.
        val tomorrow = today.plus(36.hours).toDateTime(timeZone).dayStart().toInstant(timeZone)
        // The window ends 1 ns before tomorrow's midnight, so a range starting exactly at that
        // midnight counts as tomorrow, not today.
        this.start < tomorrow &&
                this.endInclusive >= today
    }
/**
 * This function checks if the given range intersects with tomorrow's date.
 *
 * @param timeZone The time zone to use for the check. Default is the system's default time zone.
 * @return true if the range intersects with tomorrow's date, false otherwise.
 */
fun ClosedRange<NlmkInstant>.intersectsTomorrow(timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()) =
    NlmkInstant.now().let { now ->
        val today = now.toDateTime(timeZone).dayStart().toInstant(timeZone)
        val tomorrow = today.plus(36.hours).toDateTime(timeZone).dayStart().toInstant(timeZone)
        val afterTomorrow = tomorrow.plus(36.hours).toDateTime(timeZone).dayStart().toInstant(timeZone)
        // The window ends 1 ns before the day-after-tomorrow midnight, so that instant falls
        // outside tomorrow.
        this.start < afterTomorrow &&
                this.endInclusive >= tomorrow
    }
