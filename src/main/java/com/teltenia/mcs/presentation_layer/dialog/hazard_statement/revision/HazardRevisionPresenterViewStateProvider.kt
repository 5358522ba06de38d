/*
 * Hands the MVP library the view state for HazardRevisionPresenter, creating a new
 * HazardRevisionView$$State on every call.
 */
package com.teltenia.mcs.presentation_layer.dialog.hazard_statement.revision

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HazardRevisionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HazardRevisionView$$State`()
    }
}
