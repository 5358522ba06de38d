/*
 * Declares the push-notification endpoints as a Retrofit service: listing and marking messages
 * viewed, unviewed counts overall and per service, reading and changing per-service options,
 * looking up one message, and two test triggers. Every method returns ApiResponse, so the Retrofit
 * instance that builds this service needs a call adapter that can produce that type. Relative
 * paths are appended to the configured base URL.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.request_body.push.ChangeServiceOptionRequest
import com.teltenia.mcs.data_layer.request_body.push.PushListRequest
import com.teltenia.mcs.data_layer.request_body.push.ViewPushRequest
import com.teltenia.mcs.data_layer.response_body.ResultIntResponse
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.data_layer.response_body.push.PushResponseBody
import com.teltenia.mcs.data_layer.response_body.push.ServicePushOptionResponseBody
import com.teltenia.mcs.data_layer.response_body.push.ViewPushResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PushApi {

    @POST("v1/mobile/users/push/list/")
    fun getPushList(@Body request: PushListRequest): ApiResponse<List<PushResponseBody>>

    @POST("v1/mobile/users/push/viewings")
    fun viewPushMessage(@Body requestBody: ViewPushRequest): ApiResponse<ViewPushResponse>

    @GET("v1/mobile/users/push/unviewed/count")
    fun getPushUnviewedCount(): ApiResponse<ResultIntResponse>

    /**
     * Retrofit URL-encodes serviceCode into the path, so a code containing a slash, such as "a/b",
     * becomes "count/a%2Fb" rather than an extra path segment.
     */
    @GET("v1/mobile/users/push/unviewed/count/{serviceCode}")
    fun getPushUnviewedCountForService(
        @Path("serviceCode") serviceCode: String
    ): ApiResponse<ResultIntResponse>

    @GET("v1/mobile/users/push/service/options")
    fun getServicePushOptions(): ApiResponse<List<ServicePushOptionResponseBody>>

    /**
     * The same path-encoding rule applies to serviceCode here; the new option values go in the
     * converted body and the reply is decoded as a ResultResponse.
     */
    @PUT("v1/mobile/users/push/service/options/{serviceCode}")
    fun changeServiceOption(
        @Path("serviceCode") serviceCode: String,
        @Body requestBody: ChangeServiceOptionRequest
    ): ApiResponse<ResultResponse>

    /**
     * The id goes in the query string, so id "17" requests "push/?id=17".
     */
    @GET("v1/mobile/users/push/")
    fun getPushData(@Query("id") id: String): ApiResponse<PushResponseBody>

    @GET("v1/mobile/rabbitmq/test/push")
    fun sendTestPush(
        @Query("type") type: String,
        @Query("objectId") objectId: String
    ): ApiResponse<ResultResponse>

    @GET("v1/vacation/test/push")
    fun sendTestVacationPush(): ApiResponse<ResultResponse>
}
