/*
 * Keeps an editable copy of the employee filter map observed from staffAvailabilityManager and
 * sends it to the view as pairs after every change. The observer is attached in init and removed
 * in onDestroy, and only then is the edited map written back through setEmployeesFilter.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_employees

import androidx.lifecycle.Observer
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.domain_layer.manager.staff_availability_manager.ReportCardFilter
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

/**
 * Презентер для [FilterEmployeesFragment].
 *
 * Отвечает за фильтрацию сотрудников
 */
@InjectViewState
class FilterEmployeesPresenter : BaseFragmentPresenter<FilterEmployeesView>() {

    /**
     * Each key is an employee and each value is its selected flag. Every observed emission
     * replaces this map, so any unsaved edits are lost.
     */
    private var employeesMap: MutableMap<StaffAvailabilityEmployee, Boolean> = mutableMapOf()

    private val observer = Observer<ReportCardFilter> {
        // Copying the map keeps edits away from the manager's own map until onDestroy saves them.
        employeesMap = it.employeesFilterMap.toMutableMap()

        viewState.setList(it.employeesFilterMap.map { item -> item.key to item.value })
    }

    init {
        staffAvailabilityManager.reportCardFilter.observeForever(observer)
    }

    fun onSelectItem(item: Pair<StaffAvailabilityEmployee, Boolean>) {
        // The new value comes from the pair the view sent, not from the map. For example, (A,
        // false) sets A to true.
        employeesMap[item.first] = !item.second

        viewState.setList(employeesMap.map { it.key to it.value })
    }

    fun onResetFiltersClick() {
        // Assigning to existing keys only changes values, so iterating while writing does not
        // alter the map's structure.
        employeesMap.forEach { (employee) ->
            employeesMap[employee] = false
        }

        viewState.setList(employeesMap.map { it.key to it.value })
    }

    override fun onDestroy() {
        super.onDestroy()
        // observeForever is not tied to any lifecycle, so without this removal the observer would
        // keep this presenter alive.
        staffAvailabilityManager.reportCardFilter.removeObserver(observer)
        staffAvailabilityManager.setEmployeesFilter(employeesMap)
    }
}
