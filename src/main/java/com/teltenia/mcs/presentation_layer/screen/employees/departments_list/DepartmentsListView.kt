/*
 * Declares the commands a presenter can send to the departments list screen, adding a subtitle, a
 * department list and an error text to what SelectedEmployeesView already declares.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.departments_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.Department
import com.teltenia.mcs.presentation_layer.screen.employees.SelectedEmployeesView

interface DepartmentsListView : SelectedEmployeesView {

    /**
     * Each method here keeps only its most recent call queued, so a re-attached view is restored
     * to the latest subtitle, list and error.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateSubtitle(subtitle: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateDepartmentsList(list: List<Department>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)

}
