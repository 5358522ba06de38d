/*
 * Gives the MVP library a new FilterEmployeesView$$State object each time it needs a view state
 * for this presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_employees

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FilterEmployeesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterEmployeesView$$State`()
    }
}
