/*
 * Gives Moxy the view-state object for the business trip details screen: each call returns a new
 * BusinessTripDetailedView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.business_trip_detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BusinessTripDetailedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BusinessTripDetailedView$$State`()
    }
}
