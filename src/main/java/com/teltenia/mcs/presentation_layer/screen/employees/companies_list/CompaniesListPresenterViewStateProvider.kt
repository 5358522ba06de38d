/*
 * Supplies CompaniesListPresenter with a new `CompaniesListView$$State`, which its viewState calls
 * go through.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.companies_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CompaniesListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `CompaniesListView$$State`()
}
