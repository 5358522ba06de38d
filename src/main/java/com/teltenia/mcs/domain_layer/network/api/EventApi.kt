/*
 * Fetches the actual service-menu event; the relative path resolves against the Retrofit
 * instance's base URL.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.event.Event
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.GET

interface EventApi {
    @GET("v1/service_menu/events/actual")
    fun getActualEvent(): ApiResponse<Event>
}
