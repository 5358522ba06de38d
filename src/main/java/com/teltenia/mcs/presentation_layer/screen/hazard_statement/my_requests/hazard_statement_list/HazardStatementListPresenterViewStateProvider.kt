/*
 * Supplies a new HazardStatementListView$$State each time the MVP library asks for this
 * presenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HazardStatementListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HazardStatementListView$$State`()
    }
}
