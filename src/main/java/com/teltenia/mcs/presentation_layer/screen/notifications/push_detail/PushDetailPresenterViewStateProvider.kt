package com.teltenia.mcs.presentation_layer.screen.notifications.push_detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Creates the PushDetailView$$State instance that holds the presenter's viewState commands for the
 * attached view.
 */
class `PushDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PushDetailView$$State`()
    }
}
