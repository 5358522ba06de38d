/*
 * Declares what the results screen's presenter can ask of its view, and uses Moxy state strategies
 * to decide which calls are queued and replayed to a re-attached view and which reach only the
 * views attached at that moment.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.employees_directory.EmployeesDirectoryMembersView

/**
 * Members without their own annotation, such as updateData and setError, fall back to
 * AddToEndStrategy, so every call is queued and replayed in call order.
 */
@StateStrategyType(AddToEndStrategy::class)
interface EmployeesDirectoryResultsView : BaseFragmentView, EmployeesDirectoryMembersView {

    @StateStrategyType(SkipStrategy::class)
    fun navigateToStructure(departmentId: String)

    fun onSearchExecute(query: String)
    fun updateData(models: List<DirectoryGroupModel>)
    @StateStrategyType(SkipStrategy::class)
    fun resetScrollView()

    fun setError(error: String?)

    fun setPaginationLoadingVisibility(isVisible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    override fun navigateToEmployeeProfile(employee: EmployeeSearchModel) {
        super.navigateToEmployeeProfile(employee)
    }
}
