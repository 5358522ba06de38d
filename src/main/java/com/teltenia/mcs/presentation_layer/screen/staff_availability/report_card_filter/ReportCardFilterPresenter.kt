/*
 * Keeps the filter screen's previews in step with the shared report card filter held by
 * staffAvailabilityManager, and routes taps to other screens. An observer registered in init turns
 * each filter value into lists of names for the view. That observer has no lifecycle owner, so it
 * stays attached until onDestroy removes it. onDestroy then applies the filters, so they are
 * applied however the screen is left.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.report_card_filter

import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.domain_layer.manager.staff_availability_manager.ReportCardFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_employees.FilterEmployeesFragment
import com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_statuses.FilterStatusesFragment

@InjectViewState
class ReportCardFilterPresenter : BaseFragmentPresenter<ReportCardFilterView>() {

    /**
     * Each map pairs an item with a selected flag. Only entries with true are kept, in the map's
     * iteration order, so {A=true, B=false} yields only A's name and surname.
     */
    private val observer = Observer<ReportCardFilter> { item ->
        val employees = item.employeesFilterMap
            .filter { it.value }
            .map { it.key }
            .map {
                it.getNameSurname()
            }
        val statuses = item.statusesFilterMap
            .filter { it.value }
            .map { it.key }
            .map {
                // A status with a null name becomes an empty entry instead of being dropped.
                it.name ?: ""
            }
        // When nothing is selected, one fixed label replaces the empty list, so neither cell is
        // ever blank.
        viewState.setEmployeesPreview(
            employees.ifEmpty { listOf("Все") }
        )
        viewState.setStatusesPreview(
            statuses.ifEmpty { listOf("Все") }
        )
    }

    init {
        // If the LiveData already holds a value, observeForever delivers it at once.
        staffAvailabilityManager.reportCardFilter.observeForever(observer)
    }

    fun onEmployeesFilterClick() {
        router.navigateTo(FilterEmployeesFragment.getScreen())
    }

    fun onStatusesFilterClick() {
        router.navigateTo(FilterStatusesFragment.getScreen())
    }

    fun onApplyClick() {
        // Only navigates back, one step to the staff screen whose report card opened the filter (the report card is
        // a page of its pager, not a screen on the stack). The filters are applied in onDestroy.
        router.exit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed first, so any filter change that applyFilters makes no longer
        // reaches this presenter's viewState.
        staffAvailabilityManager.reportCardFilter.removeObserver(observer)
        staffAvailabilityManager.applyFilters()
    }
}
