/*
 * Gives Moxy a new PinCodeSettingsView$$State, which holds the view commands that the presenter
 * issues through viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.profile.pin_code_settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `PinCodeSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PinCodeSettingsView$$State`()
}
