/*
 * Number and Long helpers that turn values into display strings: abbreviated counts, digit counts,
 * file sizes and dates. Dates are formatted with SimpleDateFormat in the default locale and time
 * zone, and each call builds its own formatter.
 */
package com.teltenia.mcs.extension

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.log10

/**
 * The first matching branch wins, so exactly 1,000,000 gives "1kk". Values are truncated to one
 * decimal: 1,259,000 becomes 1.2 and then "1.2kk", and 1,500 becomes "1.5k". Anything below 1000,
 * negatives included, is printed whole.
 */
fun Number.convertedShortValue(): String =
    when (val count = toDouble()) {
        in 1_000_000.0..Double.POSITIVE_INFINITY -> {
            val data = BigDecimal(count / 1_000_000).setScale(1, RoundingMode.DOWN).toDouble()
            if ((data % 1) > 0) "${data}kk" else "${data.toInt()}kk"
        }
        in 1000.0..1_000_000.0 -> {
            val data = BigDecimal(count / 1_000).setScale(1, RoundingMode.DOWN).toDouble()
            if ((data % 1) > 0) "${data}k" else "${data.toInt()}k"
        }
        else -> String.format("%.0f", count)
    }

/**
 * Counts the integer digits of the magnitude via log10; for example, 12345 gives 4.09, which
 * becomes 5. Zero counts as one digit.
 */
fun Number.length(): Int = if (this.toDouble() != 0.0) {
    1 + log10(abs(this.toDouble())).toInt()
} else {
    1
}

/**
 * Returns null for an empty list, and on a tie the first closest element is kept.
 */
fun List<Long>.closestValue(value: Long): Long? =
    minByOrNull { abs(value - it) }


/**
 * Thresholds are binary, so 1536 gives "1.5 kb" and 1048576 gives "1 mb".
 */
fun Long.formatFileSize(): String = DecimalFormat("#.##").run {
    if (this@formatFileSize < 1024) "${this@formatFileSize} bytes"
    else if (this@formatFileSize < 1048576) "${format(this@formatFileSize / 1024f)} kb"
    else "${format(this@formatFileSize / 1024f / 1024f)} mb"
}

/**
 * factor scales the value to milliseconds, for example 1000 for seconds, and a null receiver
 * yields null.
 */
fun Long?.unixTimeToFormattedDateAndTime(factor: Int = 1): String? =
    this?.let {
        val format = "dd.MM.yyyy, HH:mm"
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.format(it.times(factor))
    }

fun Long?.unixTimeToFormattedDate(factor: Int = 1): String? =
    this?.let {
        val format = "dd.MM.yyyy"
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.format(it.times(factor))
    }

fun Long?.unixTimeToFormattedTime(factor: Int = 1): String? =
    this?.let {
        val format = "HH:mm"
        val formatter = SimpleDateFormat(format, Locale.getDefault())
        formatter.format(it.times(factor))
    }

fun Long.formatDateAndTime(pattern: String = "dd.MM.yyyy, HH:mm"): String {
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return formatter.format(this)
}

/**
 * The difference is truncated to whole days before abs, so two times 36 hours apart give 1.
 */
fun Long.daysDiff(dateInMillis: Long): Long {
    return abs(TimeUnit.MILLISECONDS.toDays(this - dateInMillis))
}

fun Number?.numberToFieldValue(placeholder: String = "Не указано") = this?.toString() ?: placeholder

private const val SECOND = 60
private const val MINUTE = 60 * 60
private const val HOUR = 60 * MINUTE
private const val WORK_DAY = 8 * HOUR
private const val WORK_DAYS = 40 * HOUR

/**
 * Ceiling division for positive operands: 7 roundDiv 2 is 3 + 1 = 4, and 6 roundDiv 2 is 3.
 */
infix fun Int.roundDiv(other: Int): Int = div(other).plus(if (rem(other) != 0) 1 else 0)
