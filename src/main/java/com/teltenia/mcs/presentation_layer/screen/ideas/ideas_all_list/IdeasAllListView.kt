/*
 * Declares the view calls the ideas list screen adds on top of BaseFragmentView, each tagged with
 * the strategy that IdeasAllListView$$State gives its command.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IdeasAllListView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateList(list: List<IdeaItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(errorText: String)

    /**
     * One-shot, so the search value is applied once and is not restored when the view is
     * recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateCurrentSearch(search: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFiltersDescriptionView(isFilterActive: Boolean, filterTextDescription: String?)
}
