/*
 * Supplies the presenter's view state: each getViewState call returns a new
 * ResponsibleHazardStatementDetailView$$State instance.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ResponsibleHazardStatementDetailPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ResponsibleHazardStatementDetailView$$State`()
    }
}
