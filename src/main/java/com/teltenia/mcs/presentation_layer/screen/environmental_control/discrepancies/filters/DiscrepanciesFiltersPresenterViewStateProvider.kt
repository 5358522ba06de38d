/*
 * Supplies Moxy with a new `DiscrepanciesFiltersView$$State` instance, through which the
 * presenter's viewState commands reach the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.filters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DiscrepanciesFiltersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DiscrepanciesFiltersView$$State`()
}
