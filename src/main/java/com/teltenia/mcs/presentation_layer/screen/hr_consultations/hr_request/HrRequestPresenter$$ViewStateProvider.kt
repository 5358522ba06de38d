/*
 * Supplies Moxy with a new `HrRequestView$$State` instance each time getViewState is called, so
 * view commands from HrRequestPresenter go through that state object.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HrRequestPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HrRequestView$$State`()
    }
}
