/*
 * Gives Moxy the view state for BlogCommunitiesListPresenter: an FeedListView$$State, which takes
 * the presenter's render calls for the view.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_communities_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.feed.`FeedListView$$State`

class `BlogCommunitiesListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedListView$$State`()
    }
}
