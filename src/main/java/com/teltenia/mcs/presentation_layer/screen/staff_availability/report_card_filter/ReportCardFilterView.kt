/*
 * Adds two list-of-strings preview calls to the base fragment view; AddToEndSingleStrategy keeps
 * only each call's newest list for replay to a recreated view.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card_filter

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ReportCardFilterView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setStatusesPreview(list: List<String>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmployeesPreview(list: List<String>)

}
