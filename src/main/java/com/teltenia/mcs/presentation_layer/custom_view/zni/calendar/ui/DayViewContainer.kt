/*
 * Holds the views of one day cell and forwards taps on its container to setDate.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarDay

class DayViewContainer(
    view: View,
    setDate: (CalendarDay?) -> Unit
) : ViewContainer(view) {
    val textView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById(R.id.headerTextView)
    }
    val dayContainer: LinearLayout by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById(R.id.dayTextContainer)
    }

    var day: CalendarDay? = null

    /**
     * Registering the listener forces the lazy dayContainer lookup at construction. day is read at
     * tap time, so it is null before any bind.
     */
    init {
        dayContainer.setOnClickListener { setDate(day) }
    }
}
