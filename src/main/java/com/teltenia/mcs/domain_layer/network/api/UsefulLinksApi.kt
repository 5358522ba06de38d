/*
 * getUsefulLinks uses an absolute URL, which overrides the base URL, and Retrofit drops every null
 * query, so a call with no arguments requests the bare path. downloadFile takes its whole URL at
 * call time and returns the raw body. Retrofit reads that body fully into memory because the
 * method has no @Streaming annotation.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.response_body.UsefulLinksResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface UsefulLinksApi {

    @GET("https://portal.example/apiv2/useful_links")
    fun getUsefulLinks(
        @Query("relationships") relationships: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("topic_code") topicCode: String? = null
    ): ApiResponse<UsefulLinksResponse>

    @GET
    fun downloadFile(@Url url: String): ApiResponse<ResponseBody>
}
