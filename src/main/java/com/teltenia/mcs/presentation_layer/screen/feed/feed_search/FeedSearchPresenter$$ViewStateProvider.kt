/*
 * Supplies the presenter's view state by returning a new FeedSearchView$$State each time
 * getViewState is called.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FeedSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FeedSearchView$$State`()
    }

}
