/*
 * Gives Moxy a new MalfunctionRequestsView$$State as the view state of
 * MalfunctionRequestsPresenter each time getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.requests

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MalfunctionRequestsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MalfunctionRequestsView$$State`()
}
