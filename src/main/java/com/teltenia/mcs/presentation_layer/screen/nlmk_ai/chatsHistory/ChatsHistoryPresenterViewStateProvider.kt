/*
 * Supplies a new ChatsHistoryView$$State, which the MVP library uses as the presenter's viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chatsHistory

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChatsHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChatsHistoryView$$State`()
    }
}
