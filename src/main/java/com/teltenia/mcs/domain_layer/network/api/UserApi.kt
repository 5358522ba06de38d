/*
 * Covers the signed-in user's data: profile, access settings, remote database version, payroll,
 * PPE items, documents, requests and time slots, push lists and counts, the theme setting, and
 * saving the Firebase push token. The push count, list, lookup and test paths are the same as
 * those in PushApi. getPushData here decodes the same path into PushData instead of
 * PushResponseBody.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel
import com.teltenia.mcs.data_layer.model.ppe.PPEWarehouse
import com.teltenia.mcs.data_layer.model.ppe.PpeTimeSlots
import com.teltenia.mcs.data_layer.model.push.PushData
import com.teltenia.mcs.data_layer.request_body.DateRequest
import com.teltenia.mcs.data_layer.request_body.ppe.PPERequestsListRequest
import com.teltenia.mcs.data_layer.request_body.ppe.PpeRequestCreateRequest
import com.teltenia.mcs.data_layer.request_body.push.FirebasePushRequest
import com.teltenia.mcs.data_layer.request_body.push.PushListRequest
import com.teltenia.mcs.data_layer.response_body.PPEListResponse
import com.teltenia.mcs.data_layer.response_body.ResultIntResponse
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.data_layer.response_body.VersionResponse
import com.teltenia.mcs.data_layer.response_body.push.PushResponseBody
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    @GET("v1/mobile/users/")
    fun getMe(): ApiResponse<User>

    @GET("v1/mobile/settings/")
    fun getAccessSettings(): ApiResponse<AccessSettings>

    @GET("v1/mobile/db/version/")
    fun getRemoteDbVersion(): ApiResponse<VersionResponse>

    @POST("v1/mobile/users/paySheet/")
    fun getPayroll(@Body request: DateRequest): ApiResponse<ResultResponse>

    @GET("v2/mobile/users/paySheet/")
    fun getPayrollFile(@Query("date") date: Long): ApiResponse<ResponseBody>

    @GET("v1/mobile/users/paySheet/documents/")
    fun getPayrollDocuments(): ApiResponse<List<Document>>

    @GET("v1/mobile/users/ppe/")
    fun getPPEList(): ApiResponse<PPEListResponse>

    @GET("v1/mobile/users/ppe/faq/")
    fun getPPEFaq(): ApiResponse<List<FAQModel>>

    @GET("v1/mobile/users/ppe/documents/")
    fun getPPEDocuments(): ApiResponse<List<Document>>

    @GET("v1/mobile/users/push/unviewed/count")
    fun getPushUnviewedCount(): ApiResponse<ResultIntResponse>

    @GET("v1/mobile/users/push/unviewed/count/{serviceCode}")
    fun getPushUnviewedCountForService(
        @Path("serviceCode") serviceCode: String
    ): ApiResponse<ResultIntResponse>

    @POST("v1/mobile/users/push/list/")
    fun getPushList(@Body request: PushListRequest): ApiResponse<List<PushResponseBody>>

    /**
     * The path "v1/mobile/info/siz/" serves three calls, told apart by HTTP method. A GET with an
     * id query reads one request, a POST creates one from the body, and a DELETE with an id query
     * removes one.
     */
    @GET("v1/mobile/info/siz/")
    fun getPPERequestDetailInfo(@Query("id") id: Long): ApiResponse<PPERequestModel>

    @POST("v1/mobile/info/siz/")
    fun sendPpeRequest(@Body request: PpeRequestCreateRequest): ApiResponse<ResultResponse>

    @GET("v1/mobile/info/siz/delta")
    fun getPpeRequestItemsList(): ApiResponse<List<String>>

    @POST("v1/mobile/info/siz/list/")
    fun getPPERequestsList(@Body request: PPERequestsListRequest): ApiResponse<List<PPERequestModel>>

    @GET("v1/mobile/info/siz/timeslots/")
    fun getPpeRequestTimeSlots(): ApiResponse<List<PpeTimeSlots>>

    @DELETE("v1/mobile/info/siz/")
    fun deletePPERequest(@Query("id") id: Long): ApiResponse<ResultResponse>

    @GET("v1/mobile/users/ppe/warehouses/")
    fun getPPEWarehouses(): ApiResponse<List<PPEWarehouse>>

    @GET("v1/mobile/users/push/")
    fun getPushData(@Query("id") id: String): ApiResponse<PushData>

    @GET("v1/mobile/rabbitmq/test/push")
    fun sendTestPush(
        @Query("type") type: String,
        @Query("objectId") objectId: String
    ): ApiResponse<ResultResponse>

    @GET("v1/vacation/test/push")
    fun sendTestVacationPush(): ApiResponse<ResultResponse>

    /**
     * The String is handed to the body converter like any other object, so its form on the wire
     * depends on that converter and is not necessarily raw text; the reply is also decoded as a
     * String.
     */
    @POST("v1/users/settings/app")
    fun changeThemeSettings(@Body theme: String): ApiResponse<String>

    /**
     * Uses POST on the same "v1/mobile/users/push/" path that getPushData reads with GET.
     */
    @POST("v1/mobile/users/push/")
    fun saveFirebasePushToken(@Body requestBody: FirebasePushRequest): ApiResponse<ResultResponse>
}
