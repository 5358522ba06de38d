/*
 * The only action, closeScreen, calls exit on the router inherited from BasePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.booking_help

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BasePresenter

@InjectViewState
class BookingHelpPresenter : BasePresenter<BookingHelpView>() {

    fun closeScreen() {
        router.exit()
    }

}
