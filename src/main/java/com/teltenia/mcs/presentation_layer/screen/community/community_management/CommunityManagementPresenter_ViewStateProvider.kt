/*
 * Gives Moxy a new FeedListView$$State each time it is asked, so this presenter's render calls go
 * through that view state type.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_management

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.feed.`FeedListView$$State`

class `CommunityManagementPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedListView$$State`()
    }
}
