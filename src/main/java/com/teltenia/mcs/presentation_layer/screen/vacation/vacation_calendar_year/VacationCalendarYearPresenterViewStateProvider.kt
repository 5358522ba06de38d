/*
 * Gives the presenter its view state by returning a new `VacationCalendarYearView$$State` instance
 * on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar_year

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationCalendarYearPresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `VacationCalendarYearView$$State`()
}
