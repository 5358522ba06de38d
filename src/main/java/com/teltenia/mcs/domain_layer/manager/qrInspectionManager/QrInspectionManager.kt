/*
 * Declares four QR inspection operations: rejecting, confirming, registering a defect and loading
 * reject reasons. Each result comes back directly from the call as an ApiResponse.
 */
package com.teltenia.mcs.domain_layer.manager.qrInspectionManager

import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionConfirmationBody
import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionDefectRegistrationBody
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import kotlin.Unit

interface QrInspectionManager {
    /**
     * Reject takes the same QrInspectionConfirmationBody type as confirm, so both calls send the
     * same payload shape.
     */
    fun sendQrInspectionReject(qrInspectionRejectBody: QrInspectionConfirmationBody): ApiResponse<Unit>
    fun sendQrInspectionConfirm(qrInspectionConfirmationBody: QrInspectionConfirmationBody): ApiResponse<Unit>
    fun sendQrInspectionDefectRegistration(qrInspectionDefectRegistrationBody: QrInspectionDefectRegistrationBody): ApiResponse<Unit>
    fun getRejectReasons(): ApiResponse<List<RejectReason>>
}
