/*
 * Runs the vaccination-certificate screen. On creation it shows LOADING and asks
 * vaccinationManager whether a certificate exists, then shows ADDED, NOT_ADDED or an error.
 * Scanning and file picking both end in onQrCodeValueReceived, which shows UPLOADING, sends the
 * certificate and reports the outcome in a dialog. isCertificateAdded holds the last known answer,
 * and every failed upload restores the status from it through setCertificateStateFromBackend. Both
 * requests run through threadWrapper and are registered with addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.vaccination

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.VaccinationCertificateState
import com.teltenia.mcs.data_layer.request_body.CertificateRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.vaccination.vaccination_qr_scanner.VaccinationQrScannerFragment

@InjectViewState
class VaccinationPresenter : BaseFragmentPresenter<VaccinationView>() {

    /**
     * Null until the first check succeeds; while it is null, a failed upload leaves the UPLOADING
     * state on screen.
     */
    private var isCertificateAdded: Boolean? = null

    /**
     * The first check starts on construction, so the screen begins loading before any button can
     * be used.
     */
    init {
        viewState.setErrorVisibility(false)
        viewState.setState(VaccinationCertificateState.LOADING)
        checkForCertificate()
    }

    private fun checkForCertificate() {
        addDisposable(
            threadWrapper { vaccinationManager.getCertificateInfo() }
                .subscribe({
                    when {
                        // A successful response with a null value is treated as an error.
                        it.isSuccessful && (it.value != null) -> {
                            isCertificateAdded = it.value?.certificateExists
                            setCertificateStateFromBackend()
                        }
                        else -> {
                            viewState.setErrorVisibility(true)
                            viewState.setError(it.error?.displayMessage ?: getString(R.string.default_error_message))
                        }
                    }
                }, {
                    // A failure in the stream itself uses the throwable's message, or the default
                    // text if there is none.
                    viewState.setErrorVisibility(true)
                    viewState.setError(it.localizedMessage ?: getString(R.string.default_error_message))
                })
        )
    }

    private fun setCertificateStateFromBackend() {
        // Does nothing when the state is unknown, so callers can use it after any failure.
        isCertificateAdded?.let {
            if (it) viewState.setState(VaccinationCertificateState.ADDED)
            else viewState.setState(VaccinationCertificateState.NOT_ADDED)
        }
    }

    fun onBtnScanClicked() {
        // The scanner screen gets a callback that feeds its result back into the same upload
        // method.
        router.navigateTo(VaccinationQrScannerFragment.getScreen {
            onQrCodeValueReceived(it)
        })
    }

    fun onBtnAddFromFileClicked() {
        viewState.showAddFromFileDialog()
    }

    fun onQrCodeValueReceived(certificateRequest: CertificateRequest) {
        // Shown before the request, so the fragment hides the buttons and no second upload can
        // start from this screen.
        viewState.setState(VaccinationCertificateState.UPLOADING)

        addDisposable(
            threadWrapper { vaccinationManager.sendCertificate(certificateRequest) }
                .subscribe({
                    when {
                        it.isSuccessful && (it.value != null) -> {
                            // Recording success means that later failed uploads restore ADDED
                            // instead of the older backend answer.
                            isCertificateAdded = true
                            viewState.setState(VaccinationCertificateState.ADDED)

                            viewState.showInfoDialog(
                                status = InfoDialog.Status.SUCCESS_GREEN,
                                title = it.value!!.message,
                                message = it.value!!.description,
                            )

                        }

                        // The server supplies its own title and description for this error type;
                        // other errors fall back to fixed strings.
                        it.error is ApiError.AppExtendedError -> {
                            viewState.showInfoDialog(
                                status = InfoDialog.Status.FAILED_VARIANT,
                                title = (it.error!! as ApiError.AppExtendedError).title,
                                message = (it.error!! as ApiError.AppExtendedError).description,
                            )
                            setCertificateStateFromBackend()
                        }

                        else -> {
                            viewState.showInfoDialog(
                                status = InfoDialog.Status.FAILED_VARIANT,
                                title = getString(R.string.certificate_add_error_title),
                                message = getString(R.string.certificate_add_error_value)
                            )
                            setCertificateStateFromBackend()
                        }
                    }
                }, {
                    // A stream failure is reported like any other failed upload, then the last
                    // known status is restored.
                    viewState.showInfoDialog(
                        status = InfoDialog.Status.FAILED_VARIANT,
                        title = getString(R.string.certificate_add_error_title),
                        message = it.localizedMessage ?: getString(R.string.default_error_message)
                    )
                    setCertificateStateFromBackend()
                })
        )

    }
}
