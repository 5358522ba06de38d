/*
 * Declares the calls a presenter makes on the ideas list screen. The class-level strategy makes
 * the latest value of each call replay to a view that attaches again.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface IdeasMyListView : BaseFragmentView {
    fun updateList(list: List<IdeaItem>)
    fun setError(errorText: String)
    fun setFiltersDescriptionView(isFilterActive: Boolean, filterTextDescription: String?)

    /**
     * Delivered once and then dropped, so a recreated view does not receive an old search text
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateCurrentSearch(search: String)
}
