/*
 * Supplies the MVP library with this presenter's view state by creating a new
 * SelectHazardClassifierView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_hazard_classifier

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectHazardClassifierPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectHazardClassifierView$$State`()
    }
}
