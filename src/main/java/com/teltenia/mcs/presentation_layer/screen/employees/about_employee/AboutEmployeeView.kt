/*
 * Declares what the employee screen can be told to do. Each method's strategy annotation decides
 * what a view attaching later receives: only the newest recorded call, or a call that runs a
 * single time.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.about_employee

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface AboutEmployeeView : BaseFragmentView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateView(employee: Employee)

    /**
     * Only the latest call is kept and replayed to a view attached later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSkypeButtonVisible(isVisible: Boolean)

    /**
     * Runs once and is not replayed after it has reached an attached view; a null number is
     * accepted.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSkypeScreen(phoneNubmer: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCallChooserDialog(workNumber: String?, corporateNumber: String?)

}
