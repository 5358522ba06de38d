/*
 * Defines the sentinel NO_INDEX as -1, plus an immutable width and height pair.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.util

internal const val NO_INDEX = -1

data class Size(val width: Int, val height: Int)
