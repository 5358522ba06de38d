/*
 * Tells whether a grid day belongs to the previous, shown, or next month.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model

enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
