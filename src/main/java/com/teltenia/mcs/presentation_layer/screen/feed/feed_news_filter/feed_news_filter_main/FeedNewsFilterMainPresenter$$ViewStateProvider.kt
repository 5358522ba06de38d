/*
 * Supplies Moxy with a new FeedNewsFilterMainView$$State as the view state for
 * FeedNewsFilterMainPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_filter.feed_news_filter_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedNewsFilterMainPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedNewsFilterMainView$$State`()
    }
}
