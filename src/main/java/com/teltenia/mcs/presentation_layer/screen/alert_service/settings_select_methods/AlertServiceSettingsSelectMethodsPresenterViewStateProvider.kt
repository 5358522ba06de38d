/*
 * Gives the presenter system a new `AlertServiceSettingsSelectMethodsView$$State` to use as the
 * presenter's viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_select_methods

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AlertServiceSettingsSelectMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AlertServiceSettingsSelectMethodsView$$State`()
    }
}
