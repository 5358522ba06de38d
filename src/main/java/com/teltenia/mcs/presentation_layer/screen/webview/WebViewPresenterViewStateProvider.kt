package com.teltenia.mcs.presentation_layer.screen.webview

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives each WebViewPresenter a new `WebViewView$$State`, the object its viewState calls go to.
 */
class `WebViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WebViewView$$State`()
    }
}
