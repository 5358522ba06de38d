/*
 * Closed set of three cases for a hazard statement's party: a searched employee model, a
 * no-employee marker, or a contractor whose company and name may both be null.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils

import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel

sealed class HazardGuiltyState() {
    class Employee(
        val employee: EmployeeSearchModel
    ) : HazardGuiltyState()

    object EmptyEmployee : HazardGuiltyState()

    class Contractor(
        val company: String? = null,
        val name: String? = null
    ) : HazardGuiltyState()
}
