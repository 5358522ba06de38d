/*
 * Gives the MVP library a new ResponsibleHazardStatementListView$$State on each call, used as the
 * view state for ResponsibleHazardStatementListPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ResponsibleHazardStatementListPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ResponsibleHazardStatementListView$$State`()
    }
}
