/*
 * Gives the presenter its view state: each call to getViewState returns a new
 * `NotificationSettingsView$$State`.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.setttings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NotificationSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NotificationSettingsView$$State`()
}
