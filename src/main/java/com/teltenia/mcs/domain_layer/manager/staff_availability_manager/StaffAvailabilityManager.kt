/*
 * Declares staff-availability network calls, for loading employees and statuses and setting a
 * status, together with local state exposed as LiveData. That state is a date, the employee list,
 * a ReportCardFilter and a filtered employee list. Changes go through setter methods, while
 * observers only read the LiveData values.
 */
package com.teltenia.mcs.domain_layer.manager.staff_availability_manager

import androidx.lifecycle.LiveData

import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.request_body.staff_availability.GetEmployeesRequestBody
import com.teltenia.mcs.data_layer.request_body.staff_availability.SetStatusRequestBody
import com.teltenia.mcs.data_layer.response_body.staff_availability.Status
import com.teltenia.mcs.data_layer.response_body.staff_availability.Statuses
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import kotlin.Unit

interface StaffAvailabilityManager {

    fun getEmployees(body: GetEmployeesRequestBody): ApiResponse<List<StaffAvailabilityEmployee>>

    fun getEmployeeStatuses(): ApiResponse<Statuses>

    fun setStatus(
        body: SetStatusRequestBody
    ): ApiResponse<Unit>

    val date: LiveData<Long>

    fun setDate(date: Long)

    val localEmployees: LiveData<List<StaffAvailabilityEmployee>>

    fun setEmployeesList(list: List<StaffAvailabilityEmployee>)

    fun setEmployeesFilter(employeesMap: Map<StaffAvailabilityEmployee, Boolean>)

    fun setStatusesFilter(statusesMap: Map<Status, Boolean>)

    fun clearAllFilters()

    val reportCardFilter: LiveData<ReportCardFilter>

    val filteredEmployees: LiveData<List<StaffAvailabilityEmployee>>

    fun applyFilters()

    /**
     * Unlike the read-only LiveData properties, statuses is a mutable var, so it is assigned
     * directly instead of through a setter.
     */
    var statuses: Statuses


    fun clearData()

}
