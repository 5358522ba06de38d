/*
 * Wraps a java.time DateTimeFormatter so this library's date-time and instant types can be turned
 * into strings. Callers pick a shared ISO preset or build one from a pattern and locale, then call
 * format. An instant is first turned into a local date-time and then formatted like any date-time.
 * Whether a zone is given decides if the value is formatted bare or as a ZonedDateTime.
 */
package com.teltenia.libs.utilities.datetime

import com.teltenia.libs.utilities.datetime.extensions.toDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaZoneId

class NlmkDateFormatter private constructor(private val formatter: DateTimeFormatter) {

    companion object {

        val isoLocalDate: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_LOCAL_DATE)
        val isoOffsetDate: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_OFFSET_DATE)
        val isoDate: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_DATE)
        val isoLocalTime: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_LOCAL_TIME)
        val isoOffsetTime: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_OFFSET_TIME)
        val isoTime: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_TIME)
        val isoLocalDateTime: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        val isoOffsetDateTime: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val isoZonedDateTime: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_ZONED_DATE_TIME)
        val isoDateTime: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_DATE_TIME)
        val isoOrdinalDate: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_ORDINAL_DATE)
        val isoWeekDate: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_WEEK_DATE)
        val isoInstant: NlmkDateFormatter = NlmkDateFormatter(DateTimeFormatter.ISO_INSTANT)

        /**
         * DateTimeFormatter.ofPattern throws IllegalArgumentException for a malformed pattern, so
         * a bad pattern fails here rather than at format time.
         */
        fun byPattern(pattern: String, locale: Locale): NlmkDateFormatter =
            NlmkDateFormatter(DateTimeFormatter.ofPattern(pattern, locale))
    }

    /**
     * The zone is used twice: toDateTime uses it to pick wall-clock fields, with UTC as the
     * fallback, and the overload below then receives it, possibly still null, to choose its
     * branch. So a null zone prints UTC wall-clock time with no offset.
     */
    fun format(instant: NlmkInstant, timeZone: NlmkTimeZone? = null): String =
        format(instant.toDateTime(timeZone ?: NlmkTimeZone.UTC), timeZone)

    fun format(date: NlmkDateTime, timeZone: NlmkTimeZone? = null): String =
        if (null == timeZone) {
            // A bare LocalDateTime has no offset, zone or instant fields, so presets such as
            // isoOffsetDateTime or isoInstant throw here.
            date.internalDate.toJavaLocalDateTime().format(formatter)
        } else {
            val zonedDateTime = ZonedDateTime.of(date.internalDate.toJavaLocalDateTime(), timeZone.internalTimeZone.toJavaZoneId())
            formatter.format(zonedDateTime)
        }
}
