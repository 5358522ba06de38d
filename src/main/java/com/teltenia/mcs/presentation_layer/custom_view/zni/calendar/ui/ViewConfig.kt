/*
 * Pairs two integer values, dayViewRes and monthHeaderRes, as one immutable value.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

data class ViewConfig(
    val dayViewRes: Int,
    val monthHeaderRes: Int,
)
