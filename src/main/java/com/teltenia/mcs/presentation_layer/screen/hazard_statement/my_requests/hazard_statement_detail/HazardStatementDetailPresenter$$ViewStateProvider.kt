/*
 * Gives the MVP library a new HazardStatementDetailView$$State object, for the hazard statement
 * detail presenter, on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `HazardStatementDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HazardStatementDetailView$$State`()
    }
}
