/*
 * Gives the MVP library a new SelectEmployeesMainView$$State on each call, to stand between the
 * presenter and its views.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main

import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SelectEmployeesMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `SelectEmployeesMainView$$State`()
}
