/*
 * Supplies the view state for the business-trip my-requests presenter: each getViewState call
 * builds a new BusinessTripsMyRequestsView$$State, which records view commands and replays them on
 * attach.
 */
package com.teltenia.mcs.presentation_layer.screen.business_trips.my_requests

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BusinessTripsMyRequestsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BusinessTripsMyRequestsView$$State`()
    }
}
