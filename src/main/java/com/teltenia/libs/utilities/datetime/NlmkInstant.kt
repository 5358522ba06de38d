/*
 * Wraps a kotlinx Instant, a point on the UTC timeline, created from the system clock, epoch
 * milliseconds or ISO text. NlmkDateFormatter turns it into wall-clock fields through a time zone.
 * Equality, hashing, ordering and toString all delegate to the wrapped value.
 */
package com.teltenia.libs.utilities.datetime

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class NlmkInstant private constructor(internal val internalInstant: Instant) : Comparable<NlmkInstant> {

    companion object {
        fun now(): NlmkInstant =
            NlmkInstant(Clock.System.now())

        fun fromEpochMilliseconds(millis: Long): NlmkInstant =
            NlmkInstant(Instant.fromEpochMilliseconds(millis))

        fun parseIso(iso: String): NlmkInstant =
            NlmkInstant(Instant.parse(iso))

        internal fun byInstant(instant: Instant): NlmkInstant =
            NlmkInstant(instant)
    }

    /**
     * Values from now() or parseIso can be finer than a millisecond, so a round trip through
     * fromEpochMilliseconds may not give an equal instant. For example, 1500 means 1.5 s after the
     * epoch.
     */
    val epochMilliseconds: Long
        get() = internalInstant.toEpochMilliseconds()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NlmkInstant

        if (internalInstant != other.internalInstant) return false

        return true
    }

    override fun hashCode(): Int {
        return internalInstant.hashCode()
    }

    override fun toString(): String = internalInstant.toString()

    override fun compareTo(other: NlmkInstant): Int = internalInstant.compareTo(other.internalInstant)
}
