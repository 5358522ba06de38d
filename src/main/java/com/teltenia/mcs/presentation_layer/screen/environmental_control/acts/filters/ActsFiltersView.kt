/*
 * Declares what the acts filter screen can be told to show, on top of the shared filter view typed
 * to ActsFilter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.filters

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter
import com.teltenia.mcs.presentation_layer.base.base_filters.BaseFiltersView

/**
 * By default only the latest call of each setter is kept in the view state, so a reattached view
 * gets every filter field back once; a call with no argument passes null.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ActsFiltersView: BaseFiltersView<ActsFilter> {
    /**
     * Pickers use SkipStrategy: they reach only a view that is attached at the time and are never
     * replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showListPicker(selectedIndex: Int? = null, title: Int, values: List<String>, onSelect: (Int) -> Unit)
    @StateStrategyType(SkipStrategy::class)
    fun showPeriodPicker(selectedDate: Long? = null, onSelect: (Long) -> Unit)
    fun setStartPeriod(date: String? = null)
    fun setEndPeriod(date: String? = null)
    fun setViolationType(type: String? = null)
    fun setStatus(status: String? = null)
    fun setInspector(inspectorName: String? = null)
    fun setDepartment(departmentName: String? = null)
    fun setInconsistencyFulfillment(value: String? = null)
}
