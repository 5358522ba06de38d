/*
 * Supplies Moxy with the view state for AlertServiceSettingsMultiPresenter, creating a new
 * AlertServiceSettingsMultiView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.alert_service.settings_multi

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AlertServiceSettingsMultiPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AlertServiceSettingsMultiView$$State`()
}
