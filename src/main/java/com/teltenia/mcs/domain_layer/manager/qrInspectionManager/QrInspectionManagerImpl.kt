/*
 * Implements QrInspectionManager by handing every call straight to QrInspectionApi. No caching,
 * checking or reshaping happens here, so callers get the API's ApiResponse as the API returns it,
 * successes and failures alike.
 */
package com.teltenia.mcs.domain_layer.manager.qrInspectionManager

import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionConfirmationBody
import com.teltenia.mcs.data_layer.model.qr_inspection_models.QrInspectionDefectRegistrationBody
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.domain_layer.network.api.QrInspectionApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import kotlin.Unit

/**
 * The API is held as a public property, whereas QrWorkManagerImpl keeps its API private.
 */
class QrInspectionManagerImpl(val qrInspectionApi: QrInspectionApi) : QrInspectionManager {

    /**
     * Reject and confirm receive the same body type; the only difference between them is which
     * QrInspectionApi method gets it.
     */
    override fun sendQrInspectionReject(qrInspectionRejectBody: QrInspectionConfirmationBody): ApiResponse<Unit> {
        return qrInspectionApi.sendQrInspectionReject(qrInspectionRejectBody)
    }

    override fun sendQrInspectionConfirm(qrInspectionConfirmationBody: QrInspectionConfirmationBody): ApiResponse<Unit> {
        return qrInspectionApi.sendQrInspectionConfirm(qrInspectionConfirmationBody)
    }

    override fun sendQrInspectionDefectRegistration(qrInspectionDefectRegistrationBody: QrInspectionDefectRegistrationBody): ApiResponse<Unit> {
        return qrInspectionApi.sendQrInspectionDefectRegistration(qrInspectionDefectRegistrationBody)
    }
    override fun getRejectReasons(): ApiResponse<List<RejectReason>> {
        // The interface's getRejectReasons maps onto the API's loadRejectReasons; the names
        // differ, but the call is passed through unchanged.
        return qrInspectionApi.loadRejectReasons()
    }
}
