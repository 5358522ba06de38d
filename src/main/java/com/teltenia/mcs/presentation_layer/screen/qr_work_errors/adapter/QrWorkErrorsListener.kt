/*
 * Callback the error-list rows use to report which RejectReason was tapped.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors.adapter

import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason

interface QrWorkErrorsListener {

    fun onErrorClick(error: RejectReason)
}
