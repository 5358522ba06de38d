/*
 * Moxy calls getViewState for NotificationMainPresenter's view state; each call returns a new
 * NotificationMainView$$State.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NotificationMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationMainView$$State`()
    }
}
