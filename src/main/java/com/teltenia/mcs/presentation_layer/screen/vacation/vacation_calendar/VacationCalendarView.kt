/*
 * Declares the calls the vacation calendar presenter makes on its screen: set up the paged
 * calendar at a start position, replace the pages or add one at either end, and show or hide the
 * legend.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

/**
 * Each call is queued for replay, and only the latest call of each kind is kept for a view that
 * attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface VacationCalendarView : BaseFragmentView {

    fun initView(pages: List<VPAdapterItem>, position: Int)

    fun setLegendVisibility(isVisible: Boolean)

    fun setList(list: List<VPAdapterItem>)

    fun addNextPage(page: VPAdapterItem)

    fun addPrevPage(page: VPAdapterItem)
}
