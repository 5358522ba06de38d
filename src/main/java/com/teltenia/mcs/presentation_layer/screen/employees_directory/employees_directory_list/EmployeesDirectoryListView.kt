/*
 * Declares the list screen's contract: employee results, an error text and a pagination spinner,
 * on top of inherited screen and navigation calls.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.employees_directory.EmployeesDirectoryMembersView

/**
 * Methods without their own annotation use this strategy, including the three below: each call is
 * queued and replayed in order to a view that reattaches.
 */
@StateStrategyType(AddToEndStrategy::class)
interface EmployeesDirectoryListView : BaseFragmentView, EmployeesDirectoryMembersView {

    fun updateData(employees: List<EmployeeSearchModel>)

    fun setError(error: String?)

    fun setPaginationLoadingVisibility(isVisible: Boolean)

    /**
     * Skip keeps navigation out of the replay queue, so it never repeats when a view reattaches.
     */
    @StateStrategyType(SkipStrategy::class)
    override fun navigateToEmployeeProfile(employee: EmployeeSearchModel) {
        super<EmployeesDirectoryMembersView>.navigateToEmployeeProfile(employee)
    }
}
