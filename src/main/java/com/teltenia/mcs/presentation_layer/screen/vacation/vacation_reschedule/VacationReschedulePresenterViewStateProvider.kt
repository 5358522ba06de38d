/*
 * Supplies the view-state object for VacationReschedulePresenter by creating a new
 * VacationRescheduleView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reschedule

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationReschedulePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `VacationRescheduleView$$State`()
}
