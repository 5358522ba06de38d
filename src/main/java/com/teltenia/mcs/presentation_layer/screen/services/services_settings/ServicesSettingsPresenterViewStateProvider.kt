/*
 * Gives Moxy the view state for ServicesSettingsPresenter by creating a new
 * `ServicesSettingsView$$State` object on every getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ServicesSettingsPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ServicesSettingsView$$State`()

}
