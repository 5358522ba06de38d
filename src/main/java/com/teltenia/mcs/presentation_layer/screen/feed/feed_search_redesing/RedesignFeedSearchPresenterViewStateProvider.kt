/*
 * Supplies the view state for RedesignFeedSearchView by returning a new
 * RedesignFeedSearchView$$State instance on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RedesignFeedSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RedesignFeedSearchView$$State`()
}
