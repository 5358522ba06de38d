/*
 * Defines the vacation operations the rest of the app calls for reasons, statuses, remaining days,
 * requests, calendar data and employee schedules. Network-backed calls return an ApiResponse so
 * callers can check success and read the value or the error. The Remote/Local pairs split a fresh
 * server fetch from a read that prefers stored data. The other calls return plain lists built in
 * memory.
 */
package com.teltenia.mcs.domain_layer.manager.vacation_manager

import android.content.res.Resources
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.VacationWithoutPayReasons
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.vacation.EmployeeVacationDay
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanDataInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationRemainingDays
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferFormat
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferReasonInfo
import com.teltenia.mcs.data_layer.request_body.ConfirmVacationRequest
import com.teltenia.mcs.data_layer.request_body.CreateVacationRequest
import com.teltenia.mcs.data_layer.request_body.VacationEmployeesRequest
import com.teltenia.mcs.data_layer.request_body.VacationStatusChangeRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface VacationManager {

    fun getVacationTransferReasons(): ApiResponse<List<VacationTransferReasonInfo>>

    fun getVacationTransfers(): List<VacationTransferFormat>

    /**
     * Tells whether the given vacation type key requires transfer information to be filled in.
     */
    fun getIsTransferInfoNeed(vacationType: String): Boolean

    fun getVacationRemainingDaysRemote(): ApiResponse<VacationRemainingDays>

    /**
     * Returns a non-null value even when neither stored nor remote data is available, so callers
     * need not handle an error here.
     */
    fun getVacationRemainingDaysLocal(): VacationRemainingDays

    fun loadVacationWithoutPayReasons(): ApiResponse<List<VacationWithoutPayReasons>>

    fun confirmVacationRequest(request: ConfirmVacationRequest): ApiResponse<ResultResponse>

    /**
     * Resources may be null, in which case entries can come back without display names.
     */
    fun getVacationTypesToSelect(resources: Resources?): List<IdNameModel>

    fun changeVacationStatus(vacationStatusChangeRequest: VacationStatusChangeRequest): ApiResponse<ResultResponse>

    fun getVacationStatusesRemote(): ApiResponse<List<VacationStatusInfo>>

    fun getVacationStatusesLocal(): List<VacationStatusInfo>

    fun loadVacation(vacationId: String): ApiResponse<VacationRequest>

    /**
     * The "OnMe" and "My" variants both list vacation requests for the current user but ask the
     * server with differently filled request bodies.
     */
    fun loadOnMeVacationRequests(): ApiResponse<List<VacationRequest>>

    fun loadMyVacationRequests(): ApiResponse<List<VacationRequest>>

    fun sendVacationRequest(request: CreateVacationRequest): ApiResponse<ResultResponse>

    /**
     * Returns the current user's own requests converted into per-day calendar entries.
     */
    fun loadVacationCalendarData(): ApiResponse<List<EmployeeVacationDay>>
    fun loadPlannedVacationsList(): ApiResponse<List<VacationPlanDataInfo>>
    fun loadEmployeesVacationSchedule(request: VacationEmployeesRequest): ApiResponse<List<Employee>>

}
