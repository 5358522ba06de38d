/*
 * Supplies the Moxy view state for ParkingPresenter, returning a new ParkingView$$State instance
 * on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.create_parking

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ParkingPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ParkingView$$State`()
    }
}
