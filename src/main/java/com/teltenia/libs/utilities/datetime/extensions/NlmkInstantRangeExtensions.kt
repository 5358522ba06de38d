package com.teltenia.libs.utilities.datetime.extensions

import com.teltenia.libs.utilities.datetime.NlmkInstant
import com.teltenia.libs.utilities.datetime.NlmkTimeZone
import kotlin.time.Duration.Companion.days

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
        // Tomorrow's midnight comes from adding a fixed 24-hour duration to now, then truncating
        // to the start of that local day.
        val tomorrow = now.plus(1.days).toDateTime(timeZone).dayStart().toInstant(timeZone)
        // until() ends the window 1 ns before tomorrow's midnight, so an endpoint exactly at that
        // midnight counts as tomorrow, not today.
        today.until(tomorrow).contains(this.start) ||
                today.until(tomorrow).contains(this.endInclusive)
    }
/**
 * This function checks if the given range intersects with tomorrow's date.
 *
 * @param timeZone The time zone to use for the check. Default is the system's default time zone.
 * @return true if the range intersects with tomorrow's date, false otherwise.
 */
fun ClosedRange<NlmkInstant>.intersectsTomorrow(timeZone: NlmkTimeZone = NlmkTimeZone.currentSystemDefault()) =
    NlmkInstant.now().let { now ->
        val tomorrow = now.plus(1.days).toDateTime(timeZone).dayStart().toInstant(timeZone)
        val afterTomorrow = now.plus(2.days).toDateTime(timeZone).dayStart().toInstant(timeZone)
        // The window ends 1 ns before the day-after-tomorrow midnight, so that instant falls
        // outside tomorrow.
        tomorrow.until(afterTomorrow).contains(this.start) ||
                tomorrow.until(afterTomorrow).contains(this.endInclusive)
    }
