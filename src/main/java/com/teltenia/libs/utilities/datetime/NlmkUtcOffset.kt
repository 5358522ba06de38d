/*
 * Wraps a kotlinx UtcOffset, the fixed shift from UTC that NlmkOffsetTimeZone is built from. It
 * can come from a java.time ZoneOffset, parsed text or the ZERO constant.
 */
package com.teltenia.libs.utilities.datetime

import java.time.ZoneOffset
import kotlinx.datetime.UtcOffset

class NlmkUtcOffset private constructor(internal val internalUtcOffset: UtcOffset) {

    companion object {
        fun byOffset(zoneOffset: ZoneOffset) = NlmkUtcOffset(UtcOffset(zoneOffset))
        /**
         * Text such as "+02:30" gives totalSeconds 9000 (2*3600 + 30*60). Malformed text makes
         * UtcOffset.parse throw.
         */
        fun parse(offset: String) = NlmkUtcOffset(UtcOffset.parse(offset))

        val ZERO = NlmkUtcOffset(UtcOffset.ZERO)
    }

    val totalSeconds: Int
        get() = internalUtcOffset.totalSeconds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NlmkUtcOffset

        if (internalUtcOffset != other.internalUtcOffset) return false

        return true
    }

    override fun hashCode(): Int = internalUtcOffset.hashCode()

    override fun toString(): String = internalUtcOffset.toString()
}
