/*
 * Contract for day cells: create wraps a day view in a container, and bind fills it from a
 * CalendarDay.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}
