/*
 * Declares the view contract that the presenter drives for the screen that lists employees for
 * selection, adding subtitle, list, choice-type and error updates to an inherited interface.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.EmployeeChoiceType
import com.teltenia.mcs.presentation_layer.screen.employees.SelectedEmployeesView

/**
 * Each method's strategy annotation determines the strategy class built into its matching command
 * in the state class.
 */
interface SelectEmployeesListView : SelectedEmployeesView {
    /**
     * AddToEndSingleStrategy keeps the latest call of this kind for replay when a view attaches
     * again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSubtitle(subtitle: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEmployees(list: List<Employee>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateChoiceType(type: EmployeeChoiceType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)
}
