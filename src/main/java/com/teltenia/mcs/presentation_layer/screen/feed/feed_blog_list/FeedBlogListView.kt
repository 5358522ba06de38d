/*
 * Declares the blog feed list view on top of FeedListView. The interface-level
 * AddToEndSingleStrategy keeps the latest call of each method for replay. The four search-panel
 * methods below are one-shot, reaching a view once without replay.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_blog_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView

@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedBlogListView : FeedListView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateCurrentSearch(search: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setByNameCheckboxState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setByPublicationCheckboxState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setClearButtonVisibility(isVisible: Boolean)
}
