/*
 * Declares the calls a presenter can make on the feed search screen, on top of BaseFragmentView.
 * Each method carries a state strategy that decides whether the call is kept and replayed to a
 * re-attached view.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface RedesignFeedSearchView :BaseFragmentView{

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(state: FeedSearchListViewState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCurrentSearch(search: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEditTextSearchHint(hint: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSearchTypeScrollViewVisibility(isVisible:Boolean)

    /**
     * OneExecutionStateStrategy makes the title a one-shot call that is not replayed after the
     * view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setScreenTitle(text: String)


}
