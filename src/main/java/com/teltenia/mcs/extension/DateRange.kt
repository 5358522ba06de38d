/*
 * Holds a pair of nullable date strings, compared by value.
 */
package com.teltenia.mcs.extension

data class DateRange(
    val dateFromStr: String?,
    val dateToStr: String?
)
