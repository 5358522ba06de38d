/*
 * Gives Moxy FeedListView$$State as this presenter's view state, which holds the render and
 * setTitle commands for the attached fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.feed.`FeedListView$$State`

class `CommunityListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> = `FeedListView$$State`()
}
