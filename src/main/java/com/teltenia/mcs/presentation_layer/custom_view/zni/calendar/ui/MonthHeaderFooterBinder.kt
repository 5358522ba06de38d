/*
 * Contract for month header and footer cells: create wraps a view, bind fills it per month.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}
