/*
 * Gives the MVP library a new VacationWithdrawRequestView$$State on each call, to serve as the
 * view state of the @InjectViewState presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_withdraw_request

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationWithdrawRequestPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VacationWithdrawRequestView$$State`()
    }
}
