/*
 * Lists each status that renderByStatus can be given; the screen is rendered in exactly one of
 * them per call.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_employee_search

import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

sealed class HazardEmployeeSearchViewState() {

    object Loading : HazardEmployeeSearchViewState()

    object SearchUpdating : HazardEmployeeSearchViewState()

    object SearchOpened : HazardEmployeeSearchViewState()

    /**
     * SearchLoaded and SearchUpdated hold the same list type, so code must tell them apart by
     * class.
     */
    class SearchLoaded(val searchItems: List<EmployeeSearchModel>) : HazardEmployeeSearchViewState()

    class SearchUpdated(val searchItems: List<EmployeeSearchModel>) : HazardEmployeeSearchViewState()

    class Error(val message: String) : HazardEmployeeSearchViewState()
}
