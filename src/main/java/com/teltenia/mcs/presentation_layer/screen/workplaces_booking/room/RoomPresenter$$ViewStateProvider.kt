/*
 * Gives the presenter a new `RoomView$$State` object as its view state on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.room

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RoomPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RoomView$$State`()
}
