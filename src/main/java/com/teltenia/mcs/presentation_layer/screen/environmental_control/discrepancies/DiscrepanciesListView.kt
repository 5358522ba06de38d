/*
 * Declares what a presenter can tell the discrepancies list screen: show items, an error message
 * and the applied filters, on top of the BaseFragmentView calls.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Calls are replayed to a reattached view, keeping only the latest call of each kind.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DiscrepanciesListView : BaseFragmentView {
    fun setList(list: List<DiscrepancyModel>)
    fun setErrorMessage(message: String)

    fun showAppliedFilters(filters: List<DiscrepanciesFilter>)
}
