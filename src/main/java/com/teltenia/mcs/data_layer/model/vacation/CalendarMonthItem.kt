/*
 * Pairs a month's time value with its pre-rendered day-grid bitmap and planned flag.
 */
package com.teltenia.mcs.data_layer.model.vacation

import android.graphics.Bitmap

class CalendarMonthItem(
    val time: Long,
    val daysGridBitmap: Bitmap,
    val isPlannedMonth: Boolean
) {
}
