/*
 * Retrofit declarations for alert services: categories, services filtered by search text and
 * categories, the systems of chosen services, and reading and creating the user's subscriptions.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.alert_service.AlertService
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceCategory
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSubscription
import com.teltenia.mcs.data_layer.model.alert_service.AlertServiceSystemBody
import com.teltenia.mcs.data_layer.request_body.alert_service.SubscribeToServiceRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Id lists travel as one query value in list form, e.g. "[1, 2]".
 */
interface AlertServiceApi {
    @GET("v1/mobile/alert_service/categories")
    fun getAlertServiceCategories(): ApiResponse<List<AlertServiceCategory>>

    /**
     * Both parameters are non-null, so each is always sent; an empty value still goes out as an
     * empty parameter, e.g. ?search=&categories=[1, 2].
     */
    @GET("v1/mobile/alert_service/services")
    fun getAlertServicesList(
        @Query("search") search: String,
        @Query("categories") categories: String
    ): ApiResponse<List<AlertService>>

    /**
     * services carries the chosen service ids in the same list form.
     */
    @GET("v1/mobile/alert_service/systems")
    fun getAlertServiceSystems(@Query("services") services: String): ApiResponse<List<AlertServiceSystemBody>>

    @GET("v1/mobile/alert_service/subscriptions")
    fun getUserAlertServiceSubscriptions(): ApiResponse<List<AlertServiceSubscription>>

    /**
     * A POST on the same path the subscriptions GET reads; the outcome comes back as a
     * ResultResponse.
     */
    @POST("v1/mobile/alert_service/subscriptions")
    fun subscribeToService(@Body request: SubscribeToServiceRequest): ApiResponse<ResultResponse>
}
