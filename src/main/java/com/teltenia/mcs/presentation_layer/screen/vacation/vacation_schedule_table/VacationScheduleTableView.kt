/*
 * Declares the display commands a screen's presenter can send: a title, two employee lists each
 * sent with a start and end date, a lists loading indicator and an error message.
 * AddToEndSingleStrategy on each keeps only the latest call for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_schedule_table

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationScheduleTableView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTitle(title: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePickedWorkersList(list: List<Employee>, startDate: Long, endDate: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateWorkersList(list: List<Employee>, startDate: Long, endDate: Long)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setListsProgressVisibility(isVisible:Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorMessage(error: String?)

}
