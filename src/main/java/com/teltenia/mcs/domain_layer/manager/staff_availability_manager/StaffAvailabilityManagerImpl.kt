/*
 * Holds staff-availability state as LiveData: the full employee list, a filtered view, the
 * report-card filter maps and a selected date. Its API methods hand calls straight to StaffApi.
 * setEmployeesList loads a list and rebuilds the filter with every employee and status unchecked.
 * The two filter setters each replace one map, and applyFilters builds the filtered list from the
 * checked entries. statuses should be assigned before setEmployeesList or clearAllFilters, because
 * both build the status keys from it. The LiveData value setters require calls on the main thread.
 */
package com.teltenia.mcs.domain_layer.manager.staff_availability_manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teltenia.mcs.data_layer.enums.staff_availability.EmployeeStatus
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.request_body.staff_availability.GetEmployeesRequestBody
import com.teltenia.mcs.data_layer.request_body.staff_availability.SetStatusRequestBody
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.data_layer.response_body.staff_availability.Statuses
import com.teltenia.mcs.domain_layer.network.api.StaffApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import javax.inject.Inject

class StaffAvailabilityManagerImpl @Inject constructor(private val api: StaffApi) :
    StaffAvailabilityManager {

    private var _localEmployees: MutableLiveData<List<StaffAvailabilityEmployee>> =
        MutableLiveData(listOf())
    override val localEmployees: LiveData<List<StaffAvailabilityEmployee>> = _localEmployees
    private val _filteredEmployees = MutableLiveData<List<StaffAvailabilityEmployee>>(listOf())
    override val filteredEmployees: LiveData<List<StaffAvailabilityEmployee>> = _filteredEmployees
    private val _reportCardFilter = MutableLiveData<ReportCardFilter>(ReportCardFilter())
    override val reportCardFilter: LiveData<ReportCardFilter> = _reportCardFilter
    private val _date = MutableLiveData<Long>(System.currentTimeMillis())
    override val date: LiveData<Long> = _date
    /**
     * Assigned from outside and read only when the status filter keys are built.
     */
    override var statuses: Statuses = Statuses()

    override fun getEmployees(body: GetEmployeesRequestBody): ApiResponse<List<StaffAvailabilityEmployee>> {
        return api.getEmployees(body)
    }

    override fun getEmployeeStatuses(): ApiResponse<Statuses> {
        return api.getEmployeeStatuses()
    }

    override fun setStatus(body: SetStatusRequestBody): ApiResponse<Unit> {
        return api.setStatusToEmployee(body)
    }

    override fun setEmployeesFilter(employeesMap: Map<StaffAvailabilityEmployee, Boolean>) {
        // Replaces only the employee map and keeps the current statuses map.
        _reportCardFilter.value = _reportCardFilter.value?.copy(
            employeesFilterMap = employeesMap
        )
    }

    override fun setStatusesFilter(statusesMap: Map<Status, Boolean>) {
        _reportCardFilter.value = _reportCardFilter.value?.copy(
            statusesFilterMap = statusesMap
        )
    }

    override fun clearAllFilters() {
        _reportCardFilter.value = ReportCardFilter(
            employeesFilterMap = _localEmployees.value?.associateWith { false } ?: mapOf(),
            statusesFilterMap = (statuses.absence + Status().apply {
                name = EmployeeStatus.WORK.text
                type = EmployeeStatus.WORK.name
            } + statuses.presence).associateWith { false }
        )
    }

    override fun applyFilters() {
        // Keeps only the entries checked true; a null filter or map returns early and leaves the
        // filtered list unchanged.
        val employeesToShow = _reportCardFilter.value?.employeesFilterMap?.filter {
            it.value
        }?.keys?.toList() ?: return
        val statusesToShow = _reportCardFilter.value?.statusesFilterMap?.filter {
            it.value
        }?.keys?.toList() ?: return

        var list = _localEmployees.value ?: return
        // An empty selection applies no filter on that dimension. For example, two checked
        // employees and no checked statuses shows those two employees whatever their status.
        if (employeesToShow.isNotEmpty())
            list = list.filter { localEmployee ->
                employeesToShow.any { it.fullPersonalNumber == localEmployee.fullPersonalNumber }
            }
        if (statusesToShow.isNotEmpty())
            list = list.filter { localEmployee ->
                statusesToShow.any { it.type == localEmployee.status }
            }
        _filteredEmployees.value = list
    }

    override fun setDate(date: Long) {
        _date.value = date
    }

    override fun setEmployeesList(list: List<StaffAvailabilityEmployee>) {
        _localEmployees.value = list
        // The filtered view starts as the whole list until applyFilters runs.
        _filteredEmployees.value = list
        _reportCardFilter.value = ReportCardFilter(
            employeesFilterMap = list.associateWith { false },
            statusesFilterMap = (statuses.absence + Status().apply {
                name = EmployeeStatus.WORK.text
                type = EmployeeStatus.WORK.name
            } + statuses.presence).associateWith { false },
        )
    }

    override fun clearData() {
        _filteredEmployees.value = _localEmployees.value
        // Unlike clearAllFilters, this resets to a default ReportCardFilter rather than to the
        // unchecked maps.
        _reportCardFilter.value = ReportCardFilter()
    }
}
