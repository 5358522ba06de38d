/*
 * Declares the feedback operations: fetching the theme list, sending a request wrapped in
 * ApiResponse, and a first-launch check paired with setFeedbackWasLaunched.
 */
package com.teltenia.mcs.domain_layer.manager.feedback_manager

import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.request_body.FeedbackNewRequest
import com.teltenia.mcs.data_layer.response_body.ResultResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface FeedbackManager {
    fun getFeedbackThemeList():List<IdNameModel>

    fun sendFeedbackRequest(request: FeedbackNewRequest): ApiResponse<ResultResponse>

    fun isFirstFeedbackLaunch():Boolean

    fun setFeedbackWasLaunched()
}
