/*
 * Supplies the MVP library with this presenter's view state, creating a new
 * HazardEmployeeSearchView$$State on each getViewState call.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `HazardEmployeeSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HazardEmployeeSearchView$$State`()
    }
}
