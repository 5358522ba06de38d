/*
 * Gives the MVP framework the view state for EmployeesDirectoryPresenter, creating a fresh one on
 * each call.
 */
package com.teltenia.mcs.presentation_layer.screen.employees_directory

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EmployeesDirectoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView?> {
        return `EmployeesDirectoryView$$State`()
    }
}
