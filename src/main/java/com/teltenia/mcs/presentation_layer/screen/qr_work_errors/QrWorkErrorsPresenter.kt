/*
 * Loads the reject reasons for a scan type and closes the screen. getErrors shows progress, picks
 * the manager that matches the type, and subscribes to its request. A successful response shows
 * the list. A failed response shows the response's error message, or the unknown-error text if it
 * has none. A stream error shows the unknown-error text followed by the exception message.
 * Progress is hidden in every one of these branches.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrCodeType

@InjectViewState
class QrWorkErrorsPresenter : BaseFragmentPresenter<QrWorkErrorsView>() {

    /**
     * Only closes the screen. The fragment has already posted the chosen reason as its result.
     */
    fun sendError() {
        router.exit()
    }

    fun getErrors(scanQrCodeType: ScanQrCodeType) {
        viewState.setProgressVisibility(true)

        // The when covers both ScanQrCodeType values with no else, so a new value must get a
        // branch before this compiles.
        val observable = when (scanQrCodeType) {
            ScanQrCodeType.QR_WORK -> threadWrapper {
                qrWorkManager.getRejectReasons()
            }
            ScanQrCodeType.QR_INSPECTION -> threadWrapper {
                qrInspectionManager.getRejectReasons()
            }
        }
        val disposable = observable
            .subscribe(
                { response: ApiResponse<List<RejectReason>> ->
                    if (response.isSuccessful) {
                        // A successful response with a null value shows an empty list.
                        viewState.setErrors(response.value ?: emptyList())
                    } else {
                        response.error?.let {
                            viewState.showMessage(it.displayMessage)
                        } ?: viewState.showMessage(getString(R.string.err_unknown))
                    }
                    viewState.setProgressVisibility(false)
                },
                { e ->
                    viewState.showMessage(
                        "${getString(R.string.err_unknown)}: ${e.message}"
                    )
                    viewState.setProgressVisibility(false)
                }
            )
        // Registered with the base presenter through addDisposable, so the request is tied to the
        // presenter's disposables.
        addDisposable(disposable)
    }
}
