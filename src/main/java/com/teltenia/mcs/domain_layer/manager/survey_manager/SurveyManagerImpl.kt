/*
 * Implements SurveyManager by passing each call unchanged to SurveyApi and returning that API's
 * ApiResponse as is, with no caching, mapping or error handling of its own.
 */
package com.teltenia.mcs.domain_layer.manager.survey_manager

import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.data_layer.request_body.SendSurveyAnswersRequest
import com.teltenia.mcs.data_layer.request_body.survey.SurveysListRequest
import com.teltenia.mcs.domain_layer.network.api.SurveyApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

/**
 * Holds only the injected SurveyApi, so failures, empty lists and missing surveys come back
 * exactly as that API reports them.
 */
internal class SurveyManagerImpl(
    private val surveyApi: SurveyApi,
) : SurveyManager {

    override fun loadSurveyList(surveysListRequest: SurveysListRequest): ApiResponse<List<Survey>> {
        return surveyApi.loadSurveys(request = surveysListRequest)
    }

    override fun sendSurveyAnswers(sendSurveyAnswersRequest: SendSurveyAnswersRequest): ApiResponse<Survey> {
        return surveyApi.sendAnswers(request = sendSurveyAnswersRequest)
    }

    override fun getSurvey(id: String): ApiResponse<Survey> {
        return surveyApi.getSurveyDetail(id = id)
    }
}
