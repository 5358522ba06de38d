/*
 * Extends SelectedEmployeesView with error text and an employee list. AddToEndSingleStrategy keeps
 * only the latest call to each method, so a reattached view replays just the current error and
 * list.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.presentation_layer.screen.employees.SelectedEmployeesView

interface SelectEmployeesUserDepartmentView : SelectedEmployeesView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setError(error: String?)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateEmployees(employees: List<Employee>)
}
