/*
 * Supplies a new VacationScheduleTableView$$State instance as the view state for
 * VacationScheduleTablePresenter each time getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationScheduleTablePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `VacationScheduleTableView$$State`()
    }
}
