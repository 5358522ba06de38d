/*
 * Holds a month header's month and year text views, each looked up by id on first access and then
 * cached.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import android.widget.TextView
import com.teltenia.mcs.R

class MonthViewContainer(view: View) : ViewContainer(view) {
    val monthText: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.headerMonthTextView) }
    val yearText: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById(R.id.headerYearTextView) }
}
