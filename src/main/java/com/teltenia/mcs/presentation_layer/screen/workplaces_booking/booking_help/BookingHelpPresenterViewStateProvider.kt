/*
 * Each getViewState call returns a new BookingHelpView$$State, through which presenter commands
 * reach attached views.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking_help

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BookingHelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BookingHelpView$$State`()
    }
}
