/*
 * Gives Moxy a new ZniFiltersView$$State each time, and ZniFiltersPresenter's viewState commands
 * pass through it.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.filters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ZniFiltersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ZniFiltersView$$State`()
    }
}
