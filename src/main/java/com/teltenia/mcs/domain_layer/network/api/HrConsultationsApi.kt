/*
 * Defines Retrofit endpoints for requests to the personnel service: creating and cancelling a
 * request, reading one or the caller's own list, browsing parent themes and their child themes,
 * reading assessment options, rating an answer and uploading a file. Requests and themes are
 * addressed by a String code rather than a numeric id. All URLs are absolute, so the Retrofit base
 * URL does not apply.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationCreateModel
import com.teltenia.mcs.data_layer.response_body.HrConsultationsResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API методы для взаимодействия с консультацим кадровой службы
 */
interface HrConsultationsApi {

    /**
     * Обращение в отдел кадров
     */
    @Headers("Content-Type: application/json")
    @POST("https://api.example/apiv2/consult_request")
    fun createHrConsultation(@Body body: HrConsultationCreateModel): ApiResponse<HrConsultationsResponse.ActionStatus>

    /**
     * Deletes by code; the result is only an action status, not the updated request.
     */
    @DELETE("https://api.example/apiv2/consult_request/{code}")
    fun cancelHrConsultationRequest(@Path("code") code: String): ApiResponse<HrConsultationsResponse.ActionStatus>

    @GET("https://api.example/apiv2/consult_request/{code}")
    fun getHrConsultation(@Path("code") code: String): ApiResponse<HrConsultationsResponse.HrConsultations>

    /**
     * Limit and offset page the list, and any null argument is left out of the query.
     */
    @GET("https://api.example/apiv2/consult_request/my")
    fun getMyHrConsultations(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("order") order: String? = null
    ): ApiResponse<HrConsultationsResponse.HrConsultations>

    @GET("https://api.example/apiv2/consult_request/parent_themes")
    fun getHrParentThemes(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): ApiResponse<HrConsultationsResponse.Themes>

    @GET("https://api.example/apiv2/consult_request/parent_themes/{code}")
    fun getHrParentThemeByCode(@Path("code") code: String): ApiResponse<HrConsultationsResponse.Themes>

    /**
     * The parent code is required and goes out under the query key group, so each call returns the
     * children of one parent.
     */
    @GET("https://api.example/apiv2/consult_request/themes")
    fun getHrThemesByParentCode(
        @Query("group") code: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): ApiResponse<HrConsultationsResponse.Themes>

    @GET("https://api.example/apiv2/consult_request/assessments")
    fun getAllAssessments(): ApiResponse<HrConsultationsResponse.Assessments>

    /**
     * Same resource as getAllAssessments, narrowed to one code in the path.
     */
    @GET("https://api.example/apiv2/consult_request/assessments/{code}")
    fun getAssessmentByCode(@Path("code") code: String): ApiResponse<HrConsultationsResponse.Assessments>

    /**
     * Form-encoded: assessmentCode is an Int and is always sent, while a null text is dropped by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("https://api.example/apiv2/consult_request/{code}/assessment")
    fun rateHrConsultationResponse(
        @Path("code") code: String,
        @Field("assessmentCode") assessmentCode: Int,
        @Field("text") text: String? = null
    ): ApiResponse<HrConsultationsResponse.ActionStatus>

    @Multipart
    @POST("https://api.example/apiv2/ckr/files")
    fun uploadFile(@Part file: MultipartBody.Part): ApiResponse<HrConsultationsResponse.ActionStatus>
}
