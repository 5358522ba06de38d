/*
 * Supplies the view state for this presenter, a FeedListView state that stores render commands and
 * replays them to views that attach.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_favorites_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.feed.`FeedListView$$State`

class `BlogFavoritesListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedListView$$State`()
    }
}
