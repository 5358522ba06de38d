/*
 * Gives Moxy the view state for this presenter, which stores view commands and re-applies them
 * when the fragment's view is attached again.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_reject_reason

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `VacationRejectReasonPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `VacationRejectReasonView$$State`()
    }
}
