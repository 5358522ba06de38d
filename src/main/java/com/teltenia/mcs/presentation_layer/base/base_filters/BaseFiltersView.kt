/*
 * View contract for the filters screen; it adds a single command that shows the current filters.
 */
package com.teltenia.mcs.presentation_layer.base.base_filters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.BaseFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface BaseFiltersView<Filter : BaseFilter> : BaseFragmentView {

    /**
     * Keeps only the latest showFilters call in the view state, so a re-attached view replays just
     * the newest list.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilters(filters: List<Filter>)
}
