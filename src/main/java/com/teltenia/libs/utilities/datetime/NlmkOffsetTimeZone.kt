/*
 * A time zone pinned to one UTC offset, built from an NlmkUtcOffset. The same FixedOffsetTimeZone
 * is passed up to NlmkTimeZone, so the formatter reads this fixed offset through internalTimeZone.
 */
package com.teltenia.libs.utilities.datetime

import kotlinx.datetime.FixedOffsetTimeZone

class NlmkOffsetTimeZone(internal val internalOffsetTimeZone: FixedOffsetTimeZone) :
    NlmkTimeZone(internalOffsetTimeZone) {
    companion object {
        fun byOffset(offset: NlmkUtcOffset): NlmkOffsetTimeZone =
            NlmkOffsetTimeZone(FixedOffsetTimeZone(offset.internalUtcOffset))
    }

    /**
     * Because of the javaClass check, an offset zone never equals a plain NlmkTimeZone, even one
     * that wraps an equal zone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NlmkOffsetTimeZone

        if (internalOffsetTimeZone != other.internalOffsetTimeZone) return false

        return true
    }

    override fun hashCode(): Int = internalOffsetTimeZone.hashCode()


    override fun toString(): String = internalOffsetTimeZone.toString()
}
