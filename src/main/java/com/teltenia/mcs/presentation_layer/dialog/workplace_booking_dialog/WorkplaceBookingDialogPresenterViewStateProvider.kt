/*
 * Gives the MVP framework a new WorkplaceBookingDialogView$$State each time it requests this
 * presenter's view state.
 */
package com.teltenia.mcs.presentation_layer.dialog.workplace_booking_dialog

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WorkplaceBookingDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WorkplaceBookingDialogView$$State`()
    }
}
