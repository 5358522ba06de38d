/*
 * Drives the detail screen of one HR consultation, found by the code passed to the constructor.
 * The first attach loads the consultation, keeps it in hrConsultation and hands it to the view.
 * cancelRequest and rateConsultation send their action, show the server's reply in an info dialog,
 * then refetch and redraw only the status or the rating. Opening an attachment downloads it into a
 * temp file and passes a FileProvider URI to the view as a view intent. Below Android 11 the
 * download first needs write permission, so the attachment and its hide callback wait in fields
 * until handlePermissionResult resumes or drops them.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_consultation_detailed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.FileModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.domain_layer.network.api.MainApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.fileExtensionOfAddress
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * One HR consultation request: its details, the specialist's answers, cancelling a request that
 * still waits, and rating the answer of a finished one.
 */
@InjectViewState
class HrConsultationDetailedPresenter(private val code: String?) : BasePresenter<HrConsultationDetailedView>() {
    companion object {
        /**
         * Request code passed to requestPermission; handlePermissionResult ignores results that
         * carry any other code.
         */
        private const val REQUEST_FILE_SAVING = 1
    }

    /**
     * Last consultation loaded successfully, and null until then. cancelRequest and
     * rateConsultation use its code before the constructor's.
     */
    private var hrConsultation: HrConsultationModel? = null
    /**
     * Set together only while a download waits for permission. handlePermissionResult reads both
     * and resumes only if both are present.
     */
    private var clickedAttachment: FileModel? = null
    private var hideCallback: (() -> Unit)? = null

    /**
     * Context taken from the app component, used for the permission check and to build the
     * FileProvider URI.
     */
    private val context = App.appComponent.provideAppContext()

    /**
     * Moxy runs this once, for the presenter's first attached view, so the load is not repeated
     * when the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Without a code there is nothing to request, so the error is shown directly.
        if (code != null) {
            loadHrConsultation(code)
        } else {
            viewState.setError(getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
        }
    }

    /**
     * A successful response with a null value is treated as a failure, showing the API's display
     * message or the generic error. Progress appears on subscribe, with the error hidden, and
     * disappears after success or error alike.
     */
    private fun loadHrConsultation(code: String) {
        addDisposable(
            threadWrapper { hrConsultationManager.getHrConsultationByCode(code) }
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        hrConsultation = response.value
                        viewState.showHrConsultationDetailed(response.value!!)
                    } else {
                        viewState.setError(response.error?.displayMessage ?: getString(R.string.err_unknown))
                        viewState.setErrorVisibility(true)
                    }
                }, { error ->
                    viewState.setError(error.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                })
        )
    }

    /**
     * Fetches the request again after a change, so the status and rating shown are the server's.
     * Only those parts are redrawn: showHrConsultationDetailed would add the attachments and
     * comments a second time.
     */
    private fun reloadAfterAction(onLoaded: (HrConsultationModel) -> Unit) {
        // Uses only the constructor code; without it nothing is fetched and onLoaded never runs.
        val code = code ?: return
        // No progress indicator is shown here. An unsuccessful response is dropped without a
        // message, leaving the old status or rating on screen; only a thrown error is shown.
        addDisposable(
            threadWrapper { hrConsultationManager.getHrConsultationByCode(code) }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        hrConsultation = response.value
                        onLoaded(response.value!!)
                    }
                }, { error ->
                    viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    // ******* CANCEL *******

    fun onCancelRequestClick() {
        // Only asks for confirmation; nothing is sent until cancelRequest is called.
        viewState.showCancelConfirmDialog()
    }

    fun cancelRequest() {
        // The loaded consultation's code comes first, then the constructor's. With neither, the
        // call returns and the user sees nothing.
        val code = hrConsultation?.code ?: code ?: return
        addDisposable(
            threadWrapper { hrConsultationManager.cancelHrConsultationRequest(code) }
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        viewState.showInfoDialog(InfoDialog.Status.SUCCESS, message = response.value!!.message)
                        // The status changes only after the refetch returns; a null status in it
                        // leaves the old one shown.
                        reloadAfterAction { consultation ->
                            consultation.status?.let { viewState.updateStatus(it) }
                        }
                    } else {
                        showActionError(response.error)
                    }
                }, { error ->
                    viewState.showInfoDialog(InfoDialog.Status.FAILED,
                        message = error.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    // ******* RATING *******

    fun rateConsultation(rating: Int, comment: String) {
        // The code is chosen as in cancelRequest. The rating is sent as given, with no range check
        // here.
        val code = hrConsultation?.code ?: code ?: return
        addDisposable(
            threadWrapper {
                // An empty comment is sent as no text at all.
                hrConsultationManager.rateHrConsultationsResponse(code, rating, comment.ifBlank { null })
            }
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) {
                        viewState.showInfoDialog(InfoDialog.Status.SUCCESS, message = response.value!!.message)
                        // A null assessment in the refetch leaves the rating view as it was.
                        reloadAfterAction { consultation ->
                            consultation.assessment?.let { viewState.updateRatingView(it) }
                        }
                    } else {
                        showActionError(response.error)
                    }
                }, { error ->
                    viewState.showInfoDialog(InfoDialog.Status.FAILED,
                        message = error.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    /**
     * Extended errors carry their own title. Other errors show only their display message.
     */
    private fun showActionError(error: ApiError?) {
        // A null error fails this check and falls through to the generic message.
        if (error is ApiError.AppExtendedError) {
            viewState.showInfoDialog(InfoDialog.Status.FAILED, title = error.title, message = error.message)
        } else {
            viewState.showInfoDialog(InfoDialog.Status.FAILED,
                message = error?.displayMessage ?: getString(R.string.err_unknown))
        }
    }

    // ******* ATTACHMENTS *******

    fun onAttachmentClicked(attachment: FileModel, hideLoading: () -> Unit) {
        // The permission is checked only below API level R. For example, on API 29 without the
        // grant the download waits for permission; on API 30 or later it starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Kept so that a later grant in handlePermissionResult resumes this same download.
            clickedAttachment = attachment
            hideCallback = hideLoading
            viewState.requestPermission(REQUEST_FILE_SAVING)
        } else {
            loadAndOpenFile(attachment, hideLoading)
        }
    }

    fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_FILE_SAVING) return

        val attachment = clickedAttachment
        val hideLoading = hideCallback
        // Only the first result is checked, since one permission is requested. A grant with
        // nothing parked does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (attachment != null && hideLoading != null) loadAndOpenFile(attachment, hideLoading)
        } else {
            // On denial or an empty result, the loading indicator is still stopped.
            hideLoading?.invoke()
            // An empty result means the request was interrupted, so only a denial is reported.
            if (grantResults.isNotEmpty()) {
                viewState.showInfoDialog(
                    InfoDialog.Status.FAILED,
                    message = getString(R.string.hr_download_file_permission_request_denied_message)
                )
            }
        }
    }

    private fun loadAndOpenFile(attachment: FileModel, hideLoading: () -> Unit) {
        // The attachment's url is appended to the base URL as it stands. The same address supplies
        // the extension when attachment.extension is null.
        val address = MainApi.NEW_SERVICES_BASE_URL + attachment.url
        addDisposable(
            threadWrapper { usefulLinksManager.downloadFile(address) }
                .subscribe({ response ->
                    response.value?.let { body ->
                        // A missing extension falls back to the text after the last dot of the
                        // address's last path segment. createTempFile needs a prefix of at least
                        // three characters.
                        val file = File.createTempFile(
                            (attachment.name ?: "").padEnd(3, '_'),
                            ".${attachment.extension ?: address.fileExtensionOfAddress()}"
                        )
                        // Only the len bytes each read returned are written, and -1 ends the loop.
                        // If every read fills the buffer, a 20000-byte body goes out as 8192, 8192
                        // and 3616 bytes.
                        val buffer = ByteArray(8192)
                        var len: Int
                        // use closes both streams even if reading or writing throws.
                        body.byteStream().use { stream: InputStream ->
                            FileOutputStream(file).use { fileStream ->
                                while (stream.read(buffer).also { len = it } != -1) {
                                    fileStream.write(buffer, 0, len)
                                }
                            }
                        }
                        // getUriForFile throws IllegalArgumentException when no provider has this
                        // authority or the temp file lies outside the paths it shares.
                        val uri = FileProvider.getUriForFile(context, "com.teltenia.mcs.provider", file)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(uri)
                        // FLAG_GRANT_READ_URI_PERMISSION lets the app that handles the intent read
                        // the content URI. FLAG_ACTIVITY_NEW_TASK allows starting it from a
                        // non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        hideLoading.invoke()
                        viewState.openUrlBrowserIntent(intent)
                    } ?: run {
                        hideLoading.invoke()
                        viewState.showMessage(response.error?.displayMessage ?: getString(R.string.err_unknown))
                    }
                }, {
                    hideLoading.invoke()
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }
}
