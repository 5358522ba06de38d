/*
 * Supplies the view state that sits between VacationUserRequestsPresenter and its view; each call
 * builds a new VacationUserRequestsView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_user_requests

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationUserRequestsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VacationUserRequestsView$$State`()
    }
}
