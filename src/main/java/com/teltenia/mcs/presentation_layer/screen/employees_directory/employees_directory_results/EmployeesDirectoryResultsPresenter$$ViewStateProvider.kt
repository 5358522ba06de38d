/*
 * Gives Moxy a new EmployeesDirectoryResultsView$$State whenever the presenter needs a view state,
 * so that view commands are recorded and replayed to reattached views.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory.employees_directory_results

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EmployeesDirectoryResultsPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `EmployeesDirectoryResultsView$$State`()
}
