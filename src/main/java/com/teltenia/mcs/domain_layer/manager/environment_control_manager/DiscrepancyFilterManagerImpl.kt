/*
 * Holds discrepancy-filter listeners in an in-memory mutable list, so registering the same
 * listener twice stores two entries.
 */
package com.teltenia.mcs.domain_layer.manager.environment_control_manager

import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter

class DiscrepancyFilterManagerImpl: DiscrepancyFilterManager {
    private val listeners = mutableListOf<FiltersChangedListener<DiscrepanciesFilter>>()

    override fun register(listener: FiltersChangedListener<DiscrepanciesFilter>) {
        listeners.add(listener)
    }

    override fun unregister(listener: FiltersChangedListener<DiscrepanciesFilter>) {
        // Removes only the first matching entry, and removing a listener that was never added
        // leaves the list unchanged.
        listeners.remove(listener)
    }
}
