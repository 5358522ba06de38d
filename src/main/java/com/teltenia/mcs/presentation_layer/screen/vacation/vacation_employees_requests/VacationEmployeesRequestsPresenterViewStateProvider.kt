/*
 * Gives Moxy a new VacationEmployeesRequestsView$$State on each call, and this presenter's
 * viewState commands go through that object.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_employees_requests

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationEmployeesRequestsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VacationEmployeesRequestsView$$State`()
    }
}
