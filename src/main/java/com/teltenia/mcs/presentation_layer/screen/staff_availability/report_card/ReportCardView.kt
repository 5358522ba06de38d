/*
 * Declares the report card screen's view contract, adding the employee list and date to the shared
 * fragment view calls.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ReportCardView : BaseFragmentView{

    /**
     * Kept as latest state, so reattached views get the current list back.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmployeesList(list: List<StaffAvailabilityEmployee>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDate(date : String)

}
