/*
 * Supplies a new RedesignServicesView$$State instance as the view state for
 * RedesignServicesPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RedesignServicesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RedesignServicesView$$State`()
}
