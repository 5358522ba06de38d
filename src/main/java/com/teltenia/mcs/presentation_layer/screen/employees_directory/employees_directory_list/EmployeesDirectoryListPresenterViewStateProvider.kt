/*
 * Supplies Moxy with a new `EmployeesDirectoryListView$$State` object to act as this presenter's
 * view state.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EmployeesDirectoryListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EmployeesDirectoryListView$$State`()
}
