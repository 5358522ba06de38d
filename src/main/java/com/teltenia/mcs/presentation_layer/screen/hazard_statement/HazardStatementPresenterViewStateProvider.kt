/*
 * Supplies a new HazardStatementView$$State instance as the view state for
 * HazardStatementPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `HazardStatementPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `HazardStatementView$$State`()

}
