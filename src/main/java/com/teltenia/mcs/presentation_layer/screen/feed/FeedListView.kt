/*
 * Declares the feed list screen's view contract: besides the BaseFragmentView calls, it renders
 * one FeedListViewState, and AddToEndSingleStrategy keeps only the latest call for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.feed

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedListView : BaseFragmentView {
    fun render(state: FeedListViewState)
}
