/*
 * Supplies Moxy's view state for VacationScheduleMainPresenter, returning a new
 * `VacationScheduleMainView$$State` on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationScheduleMainPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VacationScheduleMainView$$State`()
    }
}
