/*
 * Declares the view contract for the companies list screen; both methods use
 * AddToEndSingleStrategy, so a view that attaches later gets only the latest list and the latest
 * error.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.companies_list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.presentation_layer.screen.employees.SelectedEmployeesView

interface CompaniesListView : SelectedEmployeesView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateCompaniesList(list: List<Company>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setError(error: String?)
}
