/*
 * Hands Moxy the HazardStatementNewView$$State instance that keeps and replays commands for this
 * presenter's view.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HazardStatementNewPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HazardStatementNewView$$State`()
}
