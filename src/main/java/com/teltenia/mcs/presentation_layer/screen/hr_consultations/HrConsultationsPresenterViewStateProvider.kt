/*
 * Supplies a new HrConsultationsView$$State as HrConsultationsPresenter's view state each time
 * getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HrConsultationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `HrConsultationsView$$State`()
    }
}
