/*
 * Gives Moxy the view state for FeedFavoritesListPresenter, which is a FeedListView$$State
 * instance built for the shared FeedListView.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_favorites_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.feed.`FeedListView$$State`

open class `FeedFavoritesListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `FeedListView$$State`()
}
