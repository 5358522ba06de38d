/*
 * Gives HrConsultationDetailedPresenter its view state: getViewState creates a new
 * HrConsultationDetailedView$$State each time, and the presenter's viewState calls reach the view
 * through it.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_consultation_detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `HrConsultationDetailedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HrConsultationDetailedView$$State`()
    }
}
