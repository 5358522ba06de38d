/*
 * Supplies Moxy with the view state for VacationDetailRequestPresenter, creating a new
 * VacationDetailRequestView$$State on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_detail_request

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationDetailRequestPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VacationDetailRequestView$$State`()
    }
}
