/*
 * Wraps a kotlinx TimeZone, either region-based or fixed. The formatter uses it to convert
 * instants and to attach a zone to output. The class is open so that NlmkOffsetTimeZone can extend
 * it.
 */
package com.teltenia.libs.utilities.datetime

import kotlinx.datetime.TimeZone

open class NlmkTimeZone(internal val internalTimeZone: TimeZone) {

    companion object {

        val UTC: NlmkTimeZone = NlmkTimeZone(TimeZone.UTC)
        fun currentSystemDefault(): NlmkTimeZone = NlmkTimeZone(TimeZone.currentSystemDefault())

        /**
         * TimeZone.of throws for an identifier it does not recognise. availableZoneIds lists the
         * accepted region ids and is queried afresh on each read.
         */
        fun of(zoneId: String): NlmkTimeZone = NlmkTimeZone(TimeZone.of(zoneId))

        val availableZoneIds: Set<String>
            get() = TimeZone.availableZoneIds
    }

    val id: String
        get() = internalTimeZone.id

    /**
     * Exact runtime classes are compared, so NlmkTimeZone.UTC does not equal an NlmkOffsetTimeZone
     * built from NlmkUtcOffset.ZERO.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NlmkTimeZone

        if (internalTimeZone != other.internalTimeZone) return false

        return true
    }

    override fun hashCode(): Int = internalTimeZone.hashCode()

    override fun toString(): String = internalTimeZone.toString()
}
