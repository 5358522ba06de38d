/*
 * Holds the cell size, day layout and binder that one month page shares across all its day
 * holders.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.util.Size

internal data class DayConfig(
    val size: Size,
    val dayViewRes: Int,
    val viewBinder: DayBinder<ViewContainer>
)
