/*
 * Supplies the selected-employees presenter's view state, building a new
 * SelectedEmployeesView$$State on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.selected_employees

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.employees.`SelectedEmployeesView$$State`

open class `SelectedEmployeesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // This state class is imported from the parent employees package, not from this screen's
        // own package.
        return `SelectedEmployeesView$$State`()
    }
}
