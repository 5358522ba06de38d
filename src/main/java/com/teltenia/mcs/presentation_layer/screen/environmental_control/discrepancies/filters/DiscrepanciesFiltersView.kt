/*
 * Declares the filters screen's view contract. Methods without their own annotation fall back to
 * AddToEndSingleStrategy, so their latest call is replayed, while the two pickers are never
 * replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.filters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter
import com.teltenia.mcs.presentation_layer.base.base_filters.BaseFiltersView

@StateStrategyType(AddToEndSingleStrategy::class)
interface DiscrepanciesFiltersView: BaseFiltersView<DiscrepanciesFilter> {
    /**
     * SkipStrategy keeps a picker dialog from reopening when the view is recreated. selectedIndex
     * defaults to null.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showListPicker(selectedIndex: Int? = null, title: Int, values: List<String>, onSelect: (Int) -> Unit)
    @StateStrategyType(SkipStrategy::class)
    fun showPeriodPicker(selectedDate: Long? = null, onSelect: (Long) -> Unit)
    /**
     * The date parameter defaults to null, so calling without an argument passes null on to the
     * view.
     */
    fun setStartPeriod(date : String? = null)
    fun setEndPeriod(date : String? = null)
    fun setStatus(status : String? = null)
}
