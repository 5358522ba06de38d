/*
 * Holds an editable copy of the status filter while the screen is open. It observes the shared
 * report-card filter, copies it into a local map and pushes the pairs to the view. Taps and reset
 * change only the local map. The map is written back to the manager when the presenter is
 * destroyed.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_statuses

import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.domain_layer.manager.staff_availability_manager.ReportCardFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class FilterStatusesPresenter : BaseFragmentPresenter<FilterStatusesView>() {

    private var statusesMap = mutableMapOf<Status, Boolean>()
    /**
     * Each emission from the shared filter overwrites any local edits not yet written back.
     */
    private val observer: Observer<ReportCardFilter> = Observer { filter ->
        statusesMap = filter.statusesFilterMap.toMutableMap()
        viewState.setList(filter.statusesFilterMap.toList())
    }

    init {
        // observeForever is not tied to a lifecycle, so onDestroy has to remove this observer.
        staffAvailabilityManager.reportCardFilter.observeForever(observer)
    }

    fun onSelectItem(item: Pair<Status, Boolean>){
        // Stores the opposite of the flag the view sent, so (status, true) becomes false; a status
        // missing from the map is added.
        statusesMap[item.first] = !item.second
        viewState.setList(statusesMap.toList())
    }

    fun onResetFiltersClick() {
        // Keeps every status but clears its selection.
        statusesMap.replaceAll { _, _ -> false }
        viewState.setList(statusesMap.toList())
    }

    /**
     * Edits reach the manager only here, so they apply when the screen is closed, not on each tap.
     */
    override fun onDestroy() {
        super.onDestroy()
        staffAvailabilityManager.reportCardFilter.removeObserver(observer)
        staffAvailabilityManager.setStatusesFilter(statusesMap)
    }

}
