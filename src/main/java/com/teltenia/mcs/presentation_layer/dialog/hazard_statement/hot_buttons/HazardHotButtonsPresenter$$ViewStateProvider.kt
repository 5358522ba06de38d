/*
 * Supplies a new HazardHotButtonsView$$State whenever the MVP library needs a view state for
 * HazardHotButtonsPresenter.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.hot_buttons

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HazardHotButtonsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HazardHotButtonsView$$State`()
    }
}
