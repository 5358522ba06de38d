/*
 * Supplies the news list presenter's view state, returning a new FeedNewsListView$$State on each
 * getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedNewsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedNewsListView$$State`()
    }
}
