/*
 * Posts the outcome of a QR-driven inspection (confirmation, defect registration or rejection) and
 * loads the list of rejection reasons. All three posts return ApiResponse<Unit>, so no response
 * body is decoded for them and only the call's outcome is reported.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionConfirmationBody
import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionDefectRegistrationBody
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QrInspectionApi {

    @POST("mtoir/api/v1/inspection/confirm")
    fun sendQrInspectionConfirm(@Body qrInspectionConfirmationBody: QrInspectionConfirmationBody): ApiResponse<Unit>

    @POST("mtoir/api/v1/inspection/defect/registration")
    fun sendQrInspectionDefectRegistration(@Body qrInspectionDefectRegistrationBody: QrInspectionDefectRegistrationBody): ApiResponse<Unit>

    /**
     * Rejection reuses QrInspectionConfirmationBody, so it is built from the same fields as a
     * confirmation; only the path tells the server which outcome is meant.
     */
    @POST("mtoir/api/v1/inspection/reject")
    fun sendQrInspectionReject(@Body qrInspectionRejectBody: QrInspectionConfirmationBody): ApiResponse<Unit>

    @GET("mtoir/api/v1/inspection-reject-reason")
    fun loadRejectReasons(): ApiResponse<List<RejectReason>>
}
