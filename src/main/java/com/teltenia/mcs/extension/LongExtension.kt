/*
 * Formats an epoch-millisecond value as a 24-hour HH:mm string in the default time zone.
 */
package com.teltenia.mcs.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatTimestamp(): String {
    val format = "HH:mm"
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return formatter.format(Date(this))
}
