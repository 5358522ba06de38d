/*
 * Declares the contract for a directory structure screen: list data, department breadcrumbs, an
 * error text and a pagination loader, on top of the base fragment and members views. Its own
 * methods default to AddToEndStrategy, so every call is queued and replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.employees_directory.EmployeesDirectoryMembersView

@StateStrategyType(AddToEndStrategy::class)
interface EmployeesDirectoryStructureView : BaseFragmentView, EmployeesDirectoryMembersView {
    fun updateListData(list: List<DirectoryStructureModel>)
    fun setDepartmentsBreadcrumbs(list: List<DirectoryStructureModel.PreviousDepartmentModel>)
    fun setError(error: String?)
    fun setPaginationLoadingVisibility(isVisible: Boolean)

    /**
     * SkipStrategy keeps profile navigation out of the queue, so a reattached view never reopens a
     * profile, and a call made with no view attached is dropped.
     */
    @StateStrategyType(SkipStrategy::class)
    override fun navigateToEmployeeProfile(employee: EmployeeSearchModel) {
        super.navigateToEmployeeProfile(employee)
    }
}
