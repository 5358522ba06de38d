/*
 * Defines the directory screen's view contract. By default every command uses
 * AddToEndSingleStrategy, so only the latest call of each command is kept and replayed when a view
 * reattaches.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

@StateStrategyType(AddToEndSingleStrategy::class)
interface EmployeesDirectoryView: BaseFragmentView, EmployeesDirectoryMembersView {
    fun switchView(viewType: EmployeesDirectoryFragment.ViewType, departmentId: String? = null)

    /**
     * Re-declared to attach SkipStrategy, so profile navigation is never queued for replay; the
     * body delegates to the EmployeesDirectoryMembersView implementation.
     */
    @StateStrategyType(SkipStrategy::class)
    override fun navigateToEmployeeProfile(employee: EmployeeSearchModel) =
        super<EmployeesDirectoryMembersView>.navigateToEmployeeProfile(employee)
}
