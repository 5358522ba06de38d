/*
 * Supplies a new HistoryChatItemView$$State each time the library requests a view state for
 * HistoryChatItemPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.historyChatItem

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HistoryChatItemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HistoryChatItemView$$State`()
    }
}
