/*
 * Loads areas and then contacts in two steps; the paths are relative, so they resolve against the
 * Retrofit base URL.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.HotLineArea
import com.teltenia.mcs.data_layer.model.HotLineContact
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * API методы для получения контактов отдела ОТПБ
 */
interface LaborAndFireSafetyApi {

    @GET("v1/mobile/otipb/areas/")
    fun loadAreas(): ApiResponse<List<HotLineArea>>

    /**
     * The non-null areaId is sent under the query key id.
     */
    @GET("v1/mobile/otipb/contacts/")
    fun loadContacts(@Query("id") areaId: Long): ApiResponse<List<HotLineContact>>
}
