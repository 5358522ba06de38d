/*
 * Leaves the scanner screen either when permission is denied or after a scan. On a scan, it stores
 * the text in one CertificateRequest and hands that request to the optional callback.
 */
package com.teltenia.mcs.presentation_layer.screen.vaccination.vaccination_qr_scanner

import com.teltenia.mcs.data_layer.request_body.CertificateRequest
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.base.BaseView

class VaccinationQrScannerPresenter(
    private val callback: ((CertificateRequest) -> Unit)?
) : BasePresenter<BaseView>() {

    /**
     * One instance serves every scan; each call to processQrCode overwrites covidQrCodeDecoded on
     * the same object.
     */
    private val certificateRequest = CertificateRequest()

    fun onPermissionDenied() {
        router.exit()
    }

    fun processQrCode(qrCodeTextFromScanner: String) {
        // Exit is requested before the callback runs, so the callback runs after navigation back
        // has been requested.
        router.exit()
        certificateRequest.covidQrCodeDecoded = qrCodeTextFromScanner
        callback?.invoke(certificateRequest)
    }
}
