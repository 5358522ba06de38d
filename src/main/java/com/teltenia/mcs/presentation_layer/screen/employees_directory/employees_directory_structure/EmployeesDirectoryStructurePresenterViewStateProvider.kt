/*
 * Returns a new `EmployeesDirectoryStructureView$$State` as the view state that Moxy uses for
 * EmployeesDirectoryStructurePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_structure

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EmployeesDirectoryStructurePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EmployeesDirectoryStructureView$$State`()
    }
}
