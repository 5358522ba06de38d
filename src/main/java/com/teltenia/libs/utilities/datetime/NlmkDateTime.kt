/*
 * Immutable wrapper around a kotlinx LocalDateTime, which is a calendar date and wall-clock time
 * with no zone. Instances come from field values, ISO text or, inside the module, an existing
 * LocalDateTime. The getters read fields straight from the wrapped value, and equality, hashing,
 * ordering and toString all delegate to it.
 */
package com.teltenia.libs.utilities.datetime

import java.time.DayOfWeek
import java.time.Month
import kotlinx.datetime.LocalDateTime

class NlmkDateTime private constructor(internal val internalDate: kotlinx.datetime.LocalDateTime) : Comparable<NlmkDateTime> {

    companion object {
        /**
         * Month is 1-based, from 1 to 12. The kotlinx constructor throws IllegalArgumentException
         * for any field out of range, such as day 30 with month 2.
         */
        fun create(
            year: Int,
            month: Int,
            day: Int,
            hour: Int,
            minute: Int,
            second: Int,
            nanosecond: Int
        ) = NlmkDateTime(LocalDateTime(year, month, day, hour, minute, second, nanosecond))

        /**
         * Expects a date and time joined by T, with no offset or zone. Malformed text makes
         * LocalDateTime.parse throw.
         */
        fun parseIso(iso: String) = NlmkDateTime(LocalDateTime.parse(iso))

        internal fun byDateTime(dateTime: LocalDateTime) = NlmkDateTime(dateTime)
    }

    val year: Int
        get() = internalDate.year

    val monthNumber: Int
        get() = internalDate.monthNumber

    val month: Month
        get() = internalDate.month

    val dayOfMonth: Int
        get() = internalDate.dayOfMonth

    val dayOfWeek: DayOfWeek
        get() = internalDate.dayOfWeek

    val dayOfYear: Int
        get() = internalDate.dayOfYear

    val hour: Int
        get() = internalDate.hour

    val minute: Int
        get() = internalDate.minute

    val second: Int
        get() = internalDate.second

    val nanosecond: Int
        get() = internalDate.nanosecond

    /**
     * Equals only another NlmkDateTime that holds an equal LocalDateTime. The javaClass check also
     * rejects subclasses, and hashCode hashes the same value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NlmkDateTime

        if (internalDate != other.internalDate) return false

        return true
    }

    override fun hashCode(): Int {
        return internalDate.hashCode()
    }

    override fun toString(): String = internalDate.toString()

    /**
     * Orders chronologically by the wrapped value, so this returns 0 exactly when equals is true.
     */
    override fun compareTo(other: NlmkDateTime): Int = internalDate.compareTo(other.internalDate)
}
