/*
 * Declares how a list of acts filters is broadcast to registered change listeners, and how
 * listeners are added, removed or all cleared.
 */
package com.teltenia.mcs.domain_layer.manager.environment_control_manager

import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter

interface ActsFilterManager {

    fun register(listener: FiltersChangedListener<ActsFilter>)

    fun unregister(listener: FiltersChangedListener<ActsFilter>)

    fun applyFilters(filters: List<ActsFilter>)

    fun clearListeners()
}
