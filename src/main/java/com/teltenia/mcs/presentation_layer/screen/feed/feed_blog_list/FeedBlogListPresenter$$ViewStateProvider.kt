/*
 * Supplies Moxy with a new FeedBlogListView$$State whenever this presenter's view state is
 * requested, so commands are kept and replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_blog_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FeedBlogListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `FeedBlogListView$$State`()
    }
}
