/*
 * Declares the Retrofit endpoints for vacations: lookup lists (transfer reasons, statuses,
 * unpaid-leave reasons, day counts), employee and plan listings filtered by request bodies, a
 * single-vacation lookup, and the writes that create, confirm and change the status of a request.
 * Every path here is relative, so it resolves against the base URL of the Retrofit instance that
 * builds this interface. Each method returns ApiResponse directly instead of Call, so that
 * Retrofit instance needs a call adapter that produces ApiResponse.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.VacationWithoutPayReasons
import com.teltenia.mcs.data_layer.model.vacation.VacationDays
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanDataInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationRequest
import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationTransferReasonInfo
import com.teltenia.mcs.data_layer.model.vacation.VacationsListRequestsBody
import com.teltenia.mcs.data_layer.request_body.ConfirmVacationRequest
import com.teltenia.mcs.data_layer.request_body.CreateVacationRequest
import com.teltenia.mcs.data_layer.request_body.VacationEmployeesRequest
import com.teltenia.mcs.data_layer.request_body.VacationPlanListRequest
import com.teltenia.mcs.data_layer.request_body.VacationStatusChangeRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface VacationApi {

    @GET("v2/mobile/employees/vacation/transferReasons")
    fun getVacationTransferReasons(): ApiResponse<List<VacationTransferReasonInfo>>

    /**
     * Only this endpoint sits under v1; it takes the same VacationEmployeesRequest as the
     * schedules call below but targets a different resource.
     */
    @POST("v1/mobile/employees/vacations/planData")
    fun loadEmployeesWithVacationPlanData(@Body request: VacationEmployeesRequest): ApiResponse<List<Employee>>

    @POST("v2/mobile/employees/vacations/schedules")
    fun loadEmployeesWithVacationSchedules(@Body request: VacationEmployeesRequest): ApiResponse<List<Employee>>

    @POST("v2/mobile/employees/vacations/list")
    fun loadUserVacations(@Body request: VacationsListRequestsBody): ApiResponse<List<VacationRequest>>

    @POST("v2/mobile/employees/vacation/plan/list")
    fun loadUserPlanList(@Body request: VacationPlanListRequest): ApiResponse<List<VacationPlanDataInfo>>

    /**
     * The id is sent as the code query parameter, e.g. vacationId "A1" requests
     * v2/mobile/employees/vacation?code=A1.
     */
    @GET("v2/mobile/employees/vacation")
    fun loadVacation(@Query("code") vacationId: String): ApiResponse<VacationRequest>

    @GET("v2/mobile/employees/vacation/withoutPayReasons")
    fun loadVacationWithoutPayReasons(): ApiResponse<List<VacationWithoutPayReasons>>

    @GET("v2/mobile/employees/vacation/statuses")
    fun getVacationStatuses(): ApiResponse<List<VacationStatusInfo>>

    @POST("v2/mobile/employees/vacations/confirm")
    fun confirmVacationRequest(@Body request: ConfirmVacationRequest): ApiResponse<ResultResponse>

    /**
     * Creation posts to the users path, not the employees path used by the confirm and
     * status-change calls.
     */
    @POST("v2/mobile/users/vacations")
    fun sendVacationRequest(@Body request: CreateVacationRequest): ApiResponse<ResultResponse>

    @GET("v2/mobile/employees/vacation/days")
    fun getVacationDaysCount(): ApiResponse<List<VacationDays>>

    @PUT("v2/mobile/employees/vacation/status")
    fun changeVacationStatus(@Body request: VacationStatusChangeRequest): ApiResponse<ResultResponse>
}
