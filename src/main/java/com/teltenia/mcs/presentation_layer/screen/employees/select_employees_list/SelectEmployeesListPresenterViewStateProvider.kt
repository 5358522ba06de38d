/*
 * Gives the MVP library a new `SelectEmployeesListView$$State` instance as the view state for this
 * presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectEmployeesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectEmployeesListView$$State`()
    }
}
