/*
 * Gives Moxy a new VacationMainView$$State to serve as VacationMainPresenter's viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? = `VacationMainView$$State`()
}
