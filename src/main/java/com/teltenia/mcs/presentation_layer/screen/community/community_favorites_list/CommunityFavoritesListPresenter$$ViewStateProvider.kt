/*
 * Gives the presenter a new FeedListView$$State instance as its Moxy view state, so its viewState
 * calls go through the shared FeedListView state class.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_favorites_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.feed.`FeedListView$$State`

class `CommunityFavoritesListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedListView$$State`()
    }
}
