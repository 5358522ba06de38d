/*
 * Supplies the MVP framework with the view state for WorkplacesProfilePresenter, creating a new
 * WorkplacesProfileView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `WorkplacesProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `WorkplacesProfileView$$State`()
    }

}
