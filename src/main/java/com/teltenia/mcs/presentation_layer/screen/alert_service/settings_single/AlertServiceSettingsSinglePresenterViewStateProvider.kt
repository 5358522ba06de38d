/*
 * Supplies the view-state object that the Moxy MVP library uses for the settings presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_single

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AlertServiceSettingsSinglePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state instance on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `AlertServiceSettingsSingleView$$State`()
}
