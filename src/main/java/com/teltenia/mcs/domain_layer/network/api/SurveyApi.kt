/*
 * Loads one survey by id, loads a list of surveys filtered by SurveysListRequest, and submits
 * answers. sendAnswers decodes its reply into the same Survey type that getSurveyDetail returns.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.data_layer.request_body.SendSurveyAnswersRequest
import com.teltenia.mcs.data_layer.request_body.survey.SurveysListRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SurveyApi {

    @GET("v1/mobile/info/vote/")
    fun getSurveyDetail(@Query("id") id: String): ApiResponse<Survey>

    @POST("v1/mobile/info/vote/list")
    fun loadSurveys(@Body request: SurveysListRequest): ApiResponse<List<Survey>>

    @POST("v1/mobile/info/vote")
    fun sendAnswers(@Body request: SendSurveyAnswersRequest): ApiResponse<Survey>
}
