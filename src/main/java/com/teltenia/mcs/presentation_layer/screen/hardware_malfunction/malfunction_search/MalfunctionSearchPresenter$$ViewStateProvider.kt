/*
 * Every getViewState call creates a new MalfunctionSearchView$$State, which Moxy uses as
 * MalfunctionSearchPresenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.malfunction_search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MalfunctionSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MalfunctionSearchView$$State`()
    }
}
