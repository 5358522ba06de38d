/*
 * Declares the survey operations the domain layer offers: listing surveys for a request, sending
 * answers and fetching one survey by id, each result wrapped in ApiResponse.
 */
package com.teltenia.mcs.domain_layer.manager.survey_manager

import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.data_layer.request_body.SendSurveyAnswersRequest
import com.teltenia.mcs.data_layer.request_body.survey.SurveysListRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface SurveyManager {
    fun loadSurveyList(surveysListRequest: SurveysListRequest): ApiResponse<List<Survey>>
    fun sendSurveyAnswers(sendSurveyAnswersRequest: SendSurveyAnswersRequest): ApiResponse<Survey>
    fun getSurvey(id: String): ApiResponse<Survey>
}
