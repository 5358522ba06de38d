/*
 * Each call returns a new `VacationCalendarView$$State`, which serves as the view state for
 * VacationCalendarPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationCalendarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VacationCalendarView$$State`()
    }
}
