package com.teltenia.mcs.presentation_layer.screen.vaccination

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy finds this provider by its class name.
class `VaccinationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Commands sent to viewState are held by VaccinationView$$State.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `VaccinationView$$State`()
}
