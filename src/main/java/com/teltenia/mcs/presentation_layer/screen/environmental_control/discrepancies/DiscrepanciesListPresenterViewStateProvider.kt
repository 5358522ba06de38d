package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy finds this provider and the view state by their generated names
class `DiscrepanciesListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `DiscrepanciesListView$$State`()
}
