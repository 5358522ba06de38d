/*
 * Defines the view contract for the communities feed list on top of FeedListView, adding search
 * text, two checkbox states and clear-button visibility. The interface annotation makes
 * AddToEndSingleStrategy the default, and the four methods added here override it with
 * OneExecutionStateStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_communities_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView

@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedCommunitiesListView : FeedListView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateCurrentSearch(search: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setByNameCheckboxState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setByPublicationCheckboxState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setClearButtonVisibility(isVisible: Boolean)
}
