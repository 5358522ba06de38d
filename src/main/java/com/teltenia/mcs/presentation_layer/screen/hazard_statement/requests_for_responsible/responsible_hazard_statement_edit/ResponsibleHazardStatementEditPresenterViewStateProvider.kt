/*
 * Supplies the Moxy view state for ResponsibleHazardStatementEditPresenter, returning a new
 * ResponsibleHazardStatementEditView$$State on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ResponsibleHazardStatementEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `ResponsibleHazardStatementEditView$$State`()
    }
}
