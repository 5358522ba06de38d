/*
 * Supplies the presenter's view state: every call to getViewState creates a new
 * `ParkingBookingDialogView$$State` instance.
 */
package com.teltenia.mcs.presentation_layer.dialog.parking_booking_dialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ParkingBookingDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ParkingBookingDialogView$$State`()
    }
}
