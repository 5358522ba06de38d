/*
 * Declares the QR work operations: loading reject reasons and sending either a confirmation or a
 * rejection, each returned as an ApiResponse.
 */
package com.teltenia.mcs.domain_layer.manager.qr_work_manager

import com.teltenia.mcs.data_layer.model.qr_work_models.QrWorkConfirmationBody
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import kotlin.Unit

interface QrWorkManager {
    fun getRejectReasons(): ApiResponse<List<RejectReason>>
    fun sendQrWorkConfirm(qrWorkConfirmationBody: QrWorkConfirmationBody): ApiResponse<Unit>
    /**
     * Rejection takes the same QrWorkConfirmationBody type as confirmation.
     */
    fun sendQrWorkReject(qrWorkConfirmationBody: QrWorkConfirmationBody): ApiResponse<Unit>
}
