/*
 * Returns a fresh BusinessTripsView$$State on each call, so each presenter gets its own command
 * queue.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BusinessTripsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BusinessTripsView$$State`()
    }
}
