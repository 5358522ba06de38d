/*
 * Builds a certificate request from an attached image and lets the dialog send it. On each
 * attachment change, the first file with a URL is stored as a base64 data URI and its byte size is
 * recorded; then an asynchronous ML Kit QR scan starts, and its result fills the decoded field.
 * Both steps write into one shared CertificateRequest, and checkButtonEnabled reads it with size
 * to set the send button and result text. A scan counter makes late results for an earlier image
 * be ignored. Sending hides the dialog and passes that same request to the callback.
 */
package com.teltenia.mcs.presentation_layer.dialog.vaccination_file_picker_dialog

import com.arellomobile.mvp.InjectViewState
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.request_body.CertificateRequest
import com.teltenia.mcs.extension.toBase64
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import java.io.File

@InjectViewState
class VaccinationFilePickerDialogPresenter(
    val callback: ((certificateRequest: CertificateRequest) -> Unit)?
) : BasePresenter<VaccinationFilePickerDialogView>() {

    companion object {
        /**
         * Limit in bytes, 1.5 × 1024 × 1024 = 1,572,864, held as a Double; checkButtonEnabled
         * compares the Long size against it.
         */
        const val SIZE_LIMIT = 1.5 * 1024 * 1024
    }

    /**
     * One instance for the presenter's lifetime: each attachment change overwrites its fields
     * instead of creating a new request, and the callback receives this same object.
     */
    private val certificateRequest = CertificateRequest()
    private var size: Long = 0L
    /**
     * Incremented for every scan so listeners can tell whether a newer attachment replaced the
     * image they scanned.
     */
    private var scanGeneration = 0

    fun onAttachedFileChanged(
        files: List<MediaFile>,
        image: InputImage?
    ) {
        // The image field and size are set before the scan starts, so checkButtonEnabled, which
        // runs only after the scan finishes or is skipped, sees the current file.
        addCovidQrImageBase64(files)
        addCovidQrCodeDecoded(image)
    }

    private fun addCovidQrImageBase64(files: List<MediaFile>) {
        if (files.isNotEmpty()) {
            // Only the first attached file is sent, as a data URI
            files.mapNotNull { File(it.fileFullUrl ?: return@mapNotNull null) }.firstOrNull()
                ?.run {
                    // The file extension becomes the MIME subtype, e.g. photo.png gives
                    // data:image/png;base64,... .
                    val dataUri = "data:image/${extension};base64,${toBase64()}"
                    size = length()
                    certificateRequest.covidQrImageBase64 = dataUri
                } ?: run { certificateRequest.covidQrImageBase64 = null }
        } else {
            certificateRequest.covidQrImageBase64 = null
            viewState.setResultText(text = null)
        }
    }

    private fun addCovidQrCodeDecoded(image: InputImage?) {
        // If image A is picked (generation 1) and then image B (generation 2) before A's scan
        // returns, scanGeneration is 2 when A's listener fires, so A's result is dropped.
        val generation = ++scanGeneration
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
            .let {
                // The client is closed when its task completes, or at once when there is no image,
                // so each call releases the scanner it creates.
                BarcodeScanning.getClient(it)
            }.let { client ->
                image?.let { client.process(it).addOnCompleteListener { client.close() } }
                    .also { if (it == null) client.close() }
            }
            ?.addOnSuccessListener { barcodes ->
                if (generation != scanGeneration) return@addOnSuccessListener
                // No QR found: show the failure text and clear the decoded value.
                val qrCodeString = if (barcodes.isEmpty()) {
                    viewState.setResultText(
                        text = getString(R.string.qr_decoding_unsuccessful),
                        isFailure = true
                    )
                    null
                } else {
                    val barcode = barcodes[0]
                    // barcode.url is null unless ML Kit recognised the QR content as a URL, so a
                    // non-URL QR shows the success text but stores null.
                    val data = barcode.url
                    val url = data?.url
                    viewState.setResultText(
                        text = getString(R.string.qr_decoding_successful),
                        isFailure = false
                    )
                    url
                }
                certificateRequest.covidQrCodeDecoded = qrCodeString
                checkButtonEnabled()
            }
            ?.addOnFailureListener { e: Exception ->
                if (generation != scanGeneration) return@addOnFailureListener
                viewState.setResultText(
                    text = e.localizedMessage,
                    isFailure = true
                )
                certificateRequest.covidQrCodeDecoded = null
                checkButtonEnabled()
            }
            ?: run {
                // No image to scan: reset the decoded state
                size = 0L
                certificateRequest.covidQrCodeDecoded = null
                viewState.setResultText(text = null)
                checkButtonEnabled()
            }
    }

    /**
     * A missing decode with an oversized file disables sending with its own message; otherwise
     * only a missing image disables it. E.g. a 2,000,000-byte image without a readable QR is
     * blocked, while a 500,000-byte one is still sendable.
     */
    private fun checkButtonEnabled() {
        when {
            certificateRequest.covidQrCodeDecoded == null && size > SIZE_LIMIT -> {
                viewState.setResultText(
                    text = getString(R.string.qr_decoding_unsuccessful_and_file_too_big),
                    isFailure = true
                )
                viewState.setSendButtonEnabled(false)
            }
            certificateRequest.covidQrImageBase64 == null -> viewState.setSendButtonEnabled(false)
            else -> viewState.setSendButtonEnabled(true)
        }
    }

    /**
     * Hides first, then hands over the shared request with whatever image and decoded values were
     * set last.
     */
    fun onBtnSendClicked() {
        viewState.hide()
        callback?.invoke(certificateRequest)
    }
}
