/*
 * Builds and binds one horizontal week row. inflateWeekView must run before bindWeekView, which
 * reads the lateinit container; binding hides the row when given no days and passes each day
 * holder its day, or null past the end, e.g. 3 days over 7 holders hide the last 4 cells.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarDay

internal class WeekHolder(private val dayHolders: List<DayHolder>) {

    private lateinit var container: LinearLayout

    fun inflateWeekView(parent: LinearLayout): View {
        container = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            dayHolders.forEach { addView(it.inflateDayView(this)) }
        }
        return container
    }

    fun bindWeekView(days: List<CalendarDay>) {
        container.visibility = if (days.isEmpty()) View.GONE else View.VISIBLE
        dayHolders.forEachIndexed { index, holder -> holder.bindDayView(days.getOrNull(index)) }
    }
}
