/*
 * Supplies a default navigation action for views that show directory members: opening an employee
 * pushes the detailed profile screen onto the app-wide router.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment

interface EmployeesDirectoryMembersView : BaseFragmentView {

    /**
     * SkipStrategy keeps the navigation out of the saved view state, so re-attaching a view never
     * repeats it.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun navigateToEmployeeProfile(employee: EmployeeSearchModel)
    {
        App.router.navigateTo(DetailedProfileFragment.getScreen(employee))
    }

}
