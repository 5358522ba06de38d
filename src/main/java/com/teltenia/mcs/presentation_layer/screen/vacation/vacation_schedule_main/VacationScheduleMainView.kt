/*
 * Declares the vacation schedule screen's two view calls on top of BaseFragmentView; both use
 * AddToEndSingleStrategy, so only the latest call of each is kept and replayed to a view attached
 * later.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationScheduleMainView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initView(items: List<VPAdapterItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLegendVisibility(isVisible: Boolean)

}
