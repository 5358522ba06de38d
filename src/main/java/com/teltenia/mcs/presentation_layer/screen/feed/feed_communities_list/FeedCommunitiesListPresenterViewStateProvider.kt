/*
 * Supplies the view state for `FeedCommunitiesListPresenter` by creating a new
 * `FeedCommunitiesListView$$State` on each `getViewState` call.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_communities_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FeedCommunitiesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedCommunitiesListView$$State`()
    }
}
