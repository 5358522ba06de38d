/*
 * Supplies the presenter's view state; every getViewState call creates a new
 * HazardStatementSearchView$$State through which the presenter reaches its view.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HazardStatementSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HazardStatementSearchView$$State`()
}
