/*
 * Gives Moxy the view state for SelectEmployeesUserDepartmentPresenter. The state it returns is
 * for SelectEmployeesListView, which is the presenter's view type, not
 * SelectEmployeesUserDepartmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_user_department

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.teltenia.mcs.presentation_layer.screen.employees.select_employees_list.`SelectEmployeesListView$$State`

class `SelectEmployeesUserDepartmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectEmployeesListView$$State`()
    }
}
