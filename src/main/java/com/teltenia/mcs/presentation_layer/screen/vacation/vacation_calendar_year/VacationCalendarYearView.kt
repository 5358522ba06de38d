/*
 * Defines the view contract for a vacation calendar year screen: the shared fragment view methods
 * plus one call that renders a list of calendar months.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.vacation.CalendarMonthItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationCalendarYearView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateView(list: List<CalendarMonthItem>)
}
