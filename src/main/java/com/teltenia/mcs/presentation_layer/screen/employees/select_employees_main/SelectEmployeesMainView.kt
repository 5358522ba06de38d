/*
 * Declares the screen contract that adds recent-employee and choice-type updates to the inherited
 * selected-employees view. The annotation on each method tells Moxy's view state how to queue that
 * call for replay.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.presentation_layer.screen.employees.SelectedEmployeesView

interface SelectEmployeesMainView : SelectedEmployeesView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateRecentEmployees(selectedEmployees: List<Employee>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateChoiceType(type: EmployeeChoiceType)

}
