/*
 * Converts between epoch milliseconds and date strings using SimpleDateFormat patterns in the
 * default locale, and reformats ISO dates. Parsing tries a fixed list of masks in order and
 * returns the first success. A new formatter is built on each call, so no formatter instance is
 * shared.
 */
package com.teltenia.mcs.domain_layer.utils

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateUtils {

    private const val defaultDateMask = "dd.MM.yyyy HH:mm:ss"
    private val dateMasks: List<String> = listOf(defaultDateMask, "yyyy-MM-dd HH:mm:ss")

    fun getFormattedDate(dateInMillis: Long?, mask: String = defaultDateMask): String? {
        return dateInMillis?.run {
            getDateFormat(mask).format(this)
        }
    }

    /**
     * Tries dd.MM.yyyy HH:mm:ss first and then yyyy-MM-dd HH:mm:ss, returning the first non-null
     * result; it returns null for null input or when no mask parses.
     */
    fun getDateInMillis(dateString: String?): Long? {
        return dateString?.run {
            dateMasks.forEach { mask ->
                val millis = getTimeInMillis(this, mask)
                if (millis != null) return millis
            }
            return null
        }
    }

    private fun getTimeInMillis(dateString: String, mask: String): Long? {
        return try {
            getDateFormat(mask).parse(dateString)?.time
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    private fun getDateFormat(mask: String): SimpleDateFormat {
        return SimpleDateFormat(mask, Locale.getDefault())
    }

    /**
     * ISO_DATE also accepts an offset suffix; malformed input throws DateTimeParseException
     * instead of returning null.
     */
    fun formatIsoDateToRussia(date: String?): String? {
        return date?.run {
            LocalDate.parse(
                date, DateTimeFormatter.ISO_DATE).format(DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
            )
        }
    }
}
