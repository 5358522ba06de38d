/*
 * Sends a confirmation or a rejection of QR-scanned work, both built from QrWorkConfirmationBody,
 * and loads the rejection reasons.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.qr_work_models.QrWorkConfirmationBody
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QrWorkApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root. With a base URL
     * ending in "/api/", the "/api" part is dropped here and on reject, but it is kept for the
     * relative loadRejectReasons path.
     */
    @POST("/mtoir/api/v1/work/confirm")
    fun sendQrWorkConfirm(@Body qrWorkConfirmationBody: QrWorkConfirmationBody): ApiResponse<Unit>

    @POST("/mtoir/api/v1/work/reject")
    fun sendQrWorkReject(@Body qrWorkConfirmationBody: QrWorkConfirmationBody): ApiResponse<Unit>

    @GET("mtoir/api/v1/reject-reasons")
    fun loadRejectReasons(): ApiResponse<List<RejectReason>>
}
