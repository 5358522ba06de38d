package com.teltenia.libs.uikit.calendar.base.year

import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder

/**
 * Binder для заголовка месяца в годовом представлении календаря.
 *
 * Создает [YearCalendarMonthHeaderViewContainer] и связывает его с данными о месяце.
 */
internal class YearCalendarMonthHeaderBinder :
    MonthHeaderFooterBinder<YearCalendarMonthHeaderViewContainer> {

    /**
     * The calendar library supplies the inflated header view here; the container casts it to
     * TextView, so the header layout root must be one.
     */
    override fun create(view: View): YearCalendarMonthHeaderViewContainer =
        YearCalendarMonthHeaderViewContainer(view)

    override fun bind(container: YearCalendarMonthHeaderViewContainer, data: CalendarMonth) {
        // All formatting is left to the container.
        container.bind(data)
    }
}
