/*
 * Inflates and binds one day cell. inflateDayView must run before bindDayView, which reads the
 * lateinit dateView; the binder's container is made on the first bind and reused afterwards, and a
 * null day hides the cell with GONE.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import android.widget.LinearLayout
import com.teltenia.mcs.extension.inflate
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarDay

internal class DayHolder(private val config: DayConfig) {

    private lateinit var dateView: View
    private var viewContainer: ViewContainer? = null

    fun inflateDayView(parent: LinearLayout): View {
        dateView = parent.inflate(config.dayViewRes).apply {
            layoutParams = LinearLayout.LayoutParams(config.size.width, config.size.height)
        }
        return dateView
    }

    fun bindDayView(day: CalendarDay?) {
        val container = viewContainer ?: config.viewBinder.create(dateView).also { viewContainer = it }
        if (day == null) {
            dateView.visibility = View.GONE
        } else {
            dateView.visibility = View.VISIBLE
            config.viewBinder.bind(container, day)
        }
    }
}
