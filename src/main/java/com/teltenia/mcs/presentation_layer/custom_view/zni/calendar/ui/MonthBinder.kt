/*
 * Fills a month header. The month name is always set, while the year text is shown only when the
 * month value is 0 and is gone otherwise.
 */
package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.model.CalendarMonth

class MonthBinder : MonthHeaderFooterBinder<MonthViewContainer> {
    override fun create(view: View) = MonthViewContainer(view)
    override fun bind(container: MonthViewContainer, month: CalendarMonth) {
        with(container.yearText) {
            setVisibleOrGone(month.month == 0)
            text = month.year.toString()
        }
        container.monthText.text = month.monthName
    }
}
