/*
 * Hands Moxy a new BookingMyView$$State whenever a view state is requested, so commands to the
 * view pass through it.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.my_booking

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BookingMyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BookingMyView$$State`()
    }
}
