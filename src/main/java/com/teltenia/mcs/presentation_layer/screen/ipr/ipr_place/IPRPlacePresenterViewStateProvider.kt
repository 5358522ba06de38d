/*
 * Each getViewState call returns a new IPRPlaceView$$State, which the presenter uses as its
 * viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_place

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `IPRPlacePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPRPlaceView$$State`()
    }
}
