/*
 * Gives Moxy the view state for ChatPresenter by returning a new ChatView$$State on every call.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChatView$$State`()
    }
}
