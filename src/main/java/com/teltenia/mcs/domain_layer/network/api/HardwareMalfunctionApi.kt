/*
 * Declares the defect-registration endpoints, all sent as POST with a body to absolute URLs that
 * Retrofit uses instead of its base URL. One lists malfunctions, one fetches additional text, and
 * one files a report.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.request_body.AddHardwareReportBody
import com.teltenia.mcs.data_layer.request_body.hardware_malfunction.GetAdditionalInformationRequestBody
import com.teltenia.mcs.data_layer.request_body.hardware_malfunction.GetMalfunctionsRequestBody
import com.teltenia.mcs.data_layer.response_body.hardware_malfunction.GetAdditionalInformationResponseBody
import com.teltenia.mcs.data_layer.response_body.hardware_malfunction.GetMalfunctionsResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface HardwareMalfunctionApi {
    /**
     * These read calls also use POST, so their criteria travel in the request body.
     */
    @POST("https://backend.example/api/v1/defects-registration/notification/list")
    fun getMalfunctionsList(
        @Body body: GetMalfunctionsRequestBody
    ): ApiResponse<GetMalfunctionsResponse>

    @POST("https://backend.example/api/v1/defects-registration/notification/text")
    fun getAdditionalInformation(
        @Body body: GetAdditionalInformationRequestBody
    ): ApiResponse<GetAdditionalInformationResponseBody>

    /**
     * Declared as ApiResponse<Unit>, so no response payload is mapped into a model.
     */
    @POST("https://backend.example/api/v1/defects-registration")
    fun addHardwareReport(
        @Body body: AddHardwareReportBody
    ): ApiResponse<Unit>
}
