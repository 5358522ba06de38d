/*
 * Holds URL constants shared by the network layer and a few app-wide calls whose relative paths
 * resolve against the Retrofit base URL.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.response_body.AppSectionsResponse
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * API основных методов приложения
 */
interface MainApi {

    /**
     * FOOD_URL and both DOC URLs are built from BASE_DOMAIN, while the other three URLs repeat the
     * domain literally, so a domain change must touch them separately.
     */
    companion object {
        const val BASE_DOMAIN = "https://api.example"
        const val BASE_URL = "https://api.example/api/"
        const val NEW_SERVICES_BASE_URL = "https://api.example/apiv2"
        const val BASE_RESOURCE_URL = "https://api.example/resources/v2"

        const val FOOD_URL = "${BASE_DOMAIN}/api/v1"

        const val DOC_BASE_URL = "${BASE_DOMAIN}/api/v1/doc"
        const val DOC_BASE_URL_V2= "${BASE_DOMAIN}/api/v2/doc"
    }

    @GET("v1/service_menu/menu")
    fun getAppSections(): ApiResponse<AppSectionsResponse>

    @GET("v1/mobile/bitrix/token/")
    fun loadBitrixToken(): ApiResponse<ResultResponse>

    @GET
    fun downloadFile(@Url url: String): ApiResponse<ResponseBody>
}
