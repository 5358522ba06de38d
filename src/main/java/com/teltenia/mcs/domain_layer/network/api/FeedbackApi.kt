/*
 * Declares the feedback endpoints: a topic list read and a multipart submission that sends each
 * field as its own form part and appends any attached files.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackApi {
    @GET("v1/mobile/feedback/topics")
    fun getTopics(): ApiResponse<List<IdNameModel>>

    /**
     * The caller supplies the authorization header on every call. Retrofit skips a null
     * phoneNumber part and adds each element of files as a prebuilt part carrying its own name.
     */
    @Multipart
    @POST("v1/mobile/feedback/")
    fun postFeedback(
        @Header("authorization") authorization: String,
        @Part("feedbackTopicId") feedbackTopicId: RequestBody,
        @Part("phoneNumber") phoneNumber: RequestBody?,
        @Part("message") message: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): ApiResponse<ResultResponse>
}
