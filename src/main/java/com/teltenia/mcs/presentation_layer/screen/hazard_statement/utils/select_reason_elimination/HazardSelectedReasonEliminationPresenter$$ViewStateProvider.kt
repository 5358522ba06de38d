/*
 * Gives the MVP library a new view-state instance for this presenter, through which its viewState
 * calls reach the view.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_reason_elimination

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HazardSelectedReasonEliminationPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HazardSelectedReasonEliminationView$$State`()
}
