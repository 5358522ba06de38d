/*
 * Declares the all-feed list screen's view contract: it inherits every FeedListView call, keeps
 * the latest queued call of each command by default, and delivers updateCurrentSearch only once.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_all_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface FeedAllListView : FeedListView{
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun updateCurrentSearch(search: String)
}
