/*
 * Hands the MVP library a new BookingView$$State, which holds and replays view commands sent by
 * BookingPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BookingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BookingView$$State`()
    }
}
