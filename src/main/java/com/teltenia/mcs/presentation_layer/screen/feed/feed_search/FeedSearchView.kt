/*
 * Declares the feed search screen's own operations on top of BaseFragmentView, and marks each one
 * so that only its latest call is kept for replay to a recreated screen.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface FeedSearchView : BaseFragmentView {
    /**
     * A new list replaces the one kept before instead of queuing both.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<FeedSearchModel>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentSearch(search: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEditTextSearchHint(hint: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSearchTypeScrollViewVisibility(isVisible: Boolean)
}
