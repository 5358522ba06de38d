package com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Supplies FeedAllListView$$State, which records view commands and replays them to reattached
 * views.
 */
class `FeedAllListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() : MvpViewState<out MvpView> {
        return `FeedAllListView$$State`()
    }
}
