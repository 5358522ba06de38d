/*
 * Declares only adding and removing listeners for discrepancy filter changes; there is no method
 * here for pushing filters to them.
 */
package com.teltenia.mcs.domain_layer.manager.environment_control_manager

import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter

interface DiscrepancyFilterManager {

    fun register(listener: FiltersChangedListener<DiscrepanciesFilter>)

    fun unregister(listener: FiltersChangedListener<DiscrepanciesFilter>)

}
