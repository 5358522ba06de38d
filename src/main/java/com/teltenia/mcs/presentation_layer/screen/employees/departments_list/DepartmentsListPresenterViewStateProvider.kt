/*
 * Supplies the view state the presenter speaks through, returning a new DepartmentsListView$$State
 * on each call.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.departments_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DepartmentsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DepartmentsListView$$State`()
    }
}
