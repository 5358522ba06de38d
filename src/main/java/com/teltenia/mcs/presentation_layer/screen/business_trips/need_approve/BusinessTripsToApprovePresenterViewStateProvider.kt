package com.teltenia.mcs.presentation_layer.screen.business_trips.need_approve

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy looks this class up by its generated name
open class `BusinessTripsToApprovePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state object is returned on each call, and it records view commands for replay.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BusinessTripsToApproveView$$State`()
    }
}
