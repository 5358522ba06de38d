/*
 * Supports staff availability work: it posts a filter to fetch employees, posts a leave status for
 * an employee, and loads absence reasons and planning groups, which are decoded as ResponseArea.
 * setStatusToEmployee returns ApiResponse<Unit>, so its reply body is not read.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.data_layer.model.staff_availability_manager.StaffAvailabilityEmployee
import com.teltenia.mcs.data_layer.request_body.staff_availability.GetEmployeesRequestBody
import com.teltenia.mcs.data_layer.request_body.staff_availability.SetStatusRequestBody
import com.teltenia.mcs.data_layer.response_body.staff_availability.Statuses
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface StaffApi {

    @POST("staff-availability/api/v1/resource/availability")
    fun getEmployees(@Body requestBody: GetEmployeesRequestBody): ApiResponse<List<StaffAvailabilityEmployee>>

    @POST("staff-availability/api/v1/resource/leave")
    fun setStatusToEmployee(@Body requestBody: SetStatusRequestBody): ApiResponse<Unit>

    @GET("staff-availability/api/v1/absence-reasons")
    fun getEmployeeStatuses(): ApiResponse<Statuses>

    /**
     * The leading slash makes this path resolve from the host root and ignore any path in the base
     * URL, while the other three paths are appended to it.
     */
    @GET("/staff-availability/api/v1/planning-groups")
    fun getResponseAreas(): ApiResponse<List<ResponseArea>>
}
