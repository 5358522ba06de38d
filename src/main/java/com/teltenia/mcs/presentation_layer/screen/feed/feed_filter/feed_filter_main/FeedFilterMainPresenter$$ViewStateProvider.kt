/*
 * Supplies the Moxy view state for FeedFilterMainPresenter, giving it a new
 * FeedFilterMainView$$State each time one is requested.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedFilterMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedFilterMainView$$State`()
    }
}
