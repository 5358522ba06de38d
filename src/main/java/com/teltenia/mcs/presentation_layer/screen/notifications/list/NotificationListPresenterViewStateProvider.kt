/*
 * Supplies this presenter's view state by returning a new NotificationListView$$State instance on
 * every call.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NotificationListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationListView$$State`()
    }
}
