/*
 * Supplies Moxy with a new ProfileMainView$$State, the view state that ProfileMainPresenter's
 * viewState calls pass through.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.profile_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileMainView$$State`()
    }
}
