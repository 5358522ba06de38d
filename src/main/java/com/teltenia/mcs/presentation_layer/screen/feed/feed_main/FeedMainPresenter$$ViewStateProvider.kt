package com.teltenia.mcs.presentation_layer.screen.feed.feed_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves this provider and the view state by their generated class names
class `FeedMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state instance on every call, so calls share no state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedMainView$$State`()
    }
}
