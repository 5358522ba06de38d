/*
 * Gives the presenter a new AllActsView$$State as its view state, which its viewState calls pass
 * through.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.all_acts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AllActsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `AllActsView$$State`()
}
