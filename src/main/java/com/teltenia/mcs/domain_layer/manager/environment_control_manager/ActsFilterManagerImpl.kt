/*
 * Keeps acts-filter listeners in an in-memory mutable list and passes each applied filter list to
 * them in registration order.
 */
package com.teltenia.mcs.domain_layer.manager.environment_control_manager

import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter

class ActsFilterManagerImpl: ActsFilterManager {
    private val listeners = mutableListOf<FiltersChangedListener<ActsFilter>>()

    override fun register(listener: FiltersChangedListener<ActsFilter>) {
        listeners.add(listener)
    }

    override fun unregister(listener: FiltersChangedListener<ActsFilter>) {
        listeners.remove(listener)
    }

    override fun applyFilters(filters: List<ActsFilter>) {
        // Every listener in the list is called directly on the caller's thread, so a listener
        // registered twice receives the same list twice.
        listeners.forEach { it.onFiltersChanged(filters) }
    }

    override fun clearListeners() {
        listeners.clear()
    }
}
