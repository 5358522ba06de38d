/*
 * Supplies the view state for BlogAllListPresenter: the shared FeedListView$$State, which holds
 * commands issued through viewState and forwards them to attached views.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_all_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.feed.`FeedListView$$State`

class `BlogAllListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedListView$$State`()
    }
}
