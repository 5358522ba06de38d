/*
 * Implements QrWorkManager as a thin pass-through. Each method sends its argument to the private
 * QrWorkApi and returns that call's ApiResponse unchanged, adding no state or logic of its own.
 */
package com.teltenia.mcs.domain_layer.manager.qr_work_manager

import com.teltenia.mcs.data_layer.model.qr_work_models.QrWorkConfirmationBody
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.domain_layer.network.api.QrWorkApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import kotlin.Unit

class QrWorkManagerImpl(private val qrWorkApi: QrWorkApi) : QrWorkManager{
    override fun getRejectReasons(): ApiResponse<List<RejectReason>> {
        // Reject reasons come from QrWorkApi.loadRejectReasons.
        return qrWorkApi.loadRejectReasons()
    }

    override fun sendQrWorkConfirm(qrWorkConfirmationBody: QrWorkConfirmationBody): ApiResponse<Unit> {
        return qrWorkApi.sendQrWorkConfirm(qrWorkConfirmationBody)
    }

    /**
     * Confirm and reject send the same body type; only the QrWorkApi method chosen separates the
     * two outcomes.
     */
    override fun sendQrWorkReject(qrWorkConfirmationBody: QrWorkConfirmationBody): ApiResponse<Unit> {
        return qrWorkApi.sendQrWorkReject(qrWorkConfirmationBody)
    }
}
