/*
 * Date format patterns: a date-time without zone, and day.month.year.
 */
package com.teltenia.mcs.presentation_layer.utils

const val DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"
const val SIMPLE_DATE = "dd.MM.yyyy"
