/*
 * Declares the view contract for the feed news list screen, adding search and filter-description
 * updates to FeedListView.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView

/**
 * Methods without their own annotation default to AddToEndSingleStrategy.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedNewsListView : FeedListView {

    /**
     * Search updates run once and are not replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateCurrentSearch(search: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFiltersDescriptionView(isFilterActive: Boolean, filterTextDescription: String?)
}
