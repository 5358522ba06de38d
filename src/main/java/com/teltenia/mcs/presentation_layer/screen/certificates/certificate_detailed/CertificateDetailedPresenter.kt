/*
 * Presenter for the certificate detail screen. On first attach it registers for certificate change
 * events and loads the certificate for the given code, or shows a not-found error when no code was
 * given. The loaded certificate is held in a field that matching change events replace and that
 * the cancel and edit actions read. Attachment taps download the file into a temp file and pass
 * the view an ACTION_VIEW intent with a FileProvider URI. Below Android 11, if write permission is
 * missing, the tap is stored until handlePermissionResult resumes it.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_detailed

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
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.domain_layer.manager.certificates_manager.CertificatesChangeListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.fileExtensionOfAddress
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.certificates.CertificatesFragment
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.CertificateCreateEditFragment

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

@InjectViewState
class CertificateDetailedPresenter(private val code: String? = null) : BasePresenter<CertificateDetailedView>(), CertificatesChangeListener {
    companion object {
        /**
         * Request code sent with requestPermission; handlePermissionResult ignores any result that
         * carries a different code.
         */
        private const val REQUEST_FILE_SAVING = 1
    }

    /**
     * Stays null until loadCertificate succeeds. While it is null, cancelCertificateRequest fails
     * inside its background call and editCertificateRequest does nothing.
     */
    private var certificate: CertificateModel? = null
    /**
     * These two fields keep the pending tap while the permission dialog is shown. They are not
     * cleared after use, so a later grant reuses the last stored pair.
     */
    private var clickedAttachment: FileModel? = null
    private var hideCallback: (() -> Unit)? = null

    private val context = App.appComponent.provideAppContext()
    /**
     * Set to true on subscribe and back to false after termination, in both
     * cancelCertificateRequest and loadCertificate.
     */
    private var isLoading = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Paired with the unregister call in onDestroy, so change events stop once the presenter
        // is destroyed.
        certificatesManager.registerListener(this)

        if (code != null) {
            loadCertificate(code)
        } else {
            viewState.setError(getString(R.string.certificates_not_found_error))
            viewState.setErrorVisibility(true)
        }
    }

    override fun onDestroy() {
        certificatesManager.unregisterListener(this)
        super.onDestroy()
    }

    override fun onCertificateCreated(certificate: CertificateModel) {
    }

    override fun onCertificateChanged(certificate: CertificateModel) {
        // Only an event whose code matches the held certificate replaces it and redraws the
        // screen. Events for other certificates are ignored.
        if (this.certificate?.code == certificate.code) {
            this.certificate = certificate
            viewState.showCertificateDetailed(certificate)
        }
    }

    fun onAttachmentClicked(attachment: FileModel?, hideLoading: () -> Unit) {
        // The storage permission is checked only below API 30 (R). On R and later the download
        // starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Stores the tap so handlePermissionResult can resume the same download after the user
            // answers.
            clickedAttachment = attachment
            hideCallback = hideLoading
            viewState.requestPermission(REQUEST_FILE_SAVING)
        } else {
            // The attachment's relative url is appended to this fixed prefix to build the download
            // address.
            val urlPrefix = "https://files.example/apiv2"
            loadAndOpenPdf(
                urlPrefix + attachment?.url,
                attachment?.name,
                attachment?.extension,
                hideLoading
            )
        }
    }

    fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_FILE_SAVING) {
            // An empty grantResults (an interrupted request) only hides the loading indicator. An
            // explicit denial also shows the failure dialog.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                hideCallback?.invoke()
                if (grantResults.isNotEmpty()) {
                    viewState.showInfoDialog(
                        InfoDialog.Status.FAILED,
                        message = getString(R.string.hr_download_file_permission_request_denied_message)
                    )
                }
                
            } else if (clickedAttachment != null && hideCallback != null) {
                val urlPrefix = "https://files.example/apiv2"
                loadAndOpenPdf(
                    urlPrefix + clickedAttachment!!.url, clickedAttachment!!.name,
                    clickedAttachment!!.extension, hideCallback!!
                )
            }
        }
    }

    fun onCancelCertificateRequestClick() {
        viewState.showCancelConfirmDialog()
    }

    fun onEditCertificateRequestClick() {
        viewState.showEditConfirmDialog()
    }

    /**
     * The certificate code is read inside func, so a null certificate raises an error there and
     * reaches the error branch of subscribe, not the caller.
     */
    fun cancelCertificateRequest() {
        addDisposable(
            threadWrapper(
                func = {
                    certificatesManager.cancelCertificateRequest(
                        certificate?.code
                            ?: error("Code of certificate is null")
                    )
                }
            )
                .doOnSubscribe {
                    isLoading = true
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doAfterTerminate {
                    viewState.setProgressVisibility(false)
                    isLoading = false
                }
                .subscribe({ response ->
                    when {
                        // On success, the server message is shown and navigation returns to the
                        // certificates list screen.
                        response.isSuccessful && response.value != null -> {
                            viewState.showInfoDialog(
                                InfoDialog.Status.SUCCESS, message = response.value!!.message
                            )
                            router.backTo(CertificatesFragment.getScreen())
                        }

                        // An AppExtendedError carries its own title, which is passed to the dialog
                        // together with its message. Any other error shows only displayMessage.
                        response.error is ApiError.AppExtendedError -> {
                            // On every failure path the cancel button is made visible again, so
                            // the user can retry.
                            viewState.setCancelButtonVisibility(true)
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED, message = response.error?.message,
                                title = (response.error as ApiError.AppExtendedError).title
                            )
                        }

                        else -> {
                            viewState.setCancelButtonVisibility(true)
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED, message = response.error?.displayMessage
                            )
                        }
                    }
                }, {
                    // Thrown errors land here, including the null-code error from func. If the
                    // error has no localized message, a generic message is shown instead.
                    viewState.setCancelButtonVisibility(true)
                    viewState.showInfoDialog(InfoDialog.Status.FAILED,
                        message = it.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    fun editCertificateRequest() {
        certificate?.let { certificate ->
            router.navigateTo(CertificateCreateEditFragment.getEditCertificateScreen(certificate))
        }
    }

    private fun loadAndOpenPdf(
        address: String,
        fileName: String?,
        type: String?,
        hideLoading: () -> Unit
    ) {
        // A null type falls back to the text after the last dot of the address's last path
        // segment, e.g. ".../doc.pdf" gives ".pdf". A name shorter than the three characters
        // createTempFile needs is padded.
        addDisposable(
            threadWrapper(func = { usefulLinksManager.downloadFile(address) })
                .subscribe({ response ->
                    response.value?.let { body ->
                        val file =
                            File.createTempFile(
                                (fileName ?: "123456789").padEnd(3, '_'),
                                ".${type ?: address.fileExtensionOfAddress()}"
                            )
                        // Copies the body in 8 KB chunks. Each write uses only the len bytes that
                        // the last read returned, and the loop stops when read returns -1.
                        val buffer = ByteArray(8192)
                        var len: Int
                        // Both use blocks close their stream even when the copy throws.
                        body.byteStream().use { stream: InputStream ->
                            FileOutputStream(file).use { fileStream ->
                                while (stream.read(buffer).also { len = it } != -1) {
                                    fileStream.write(buffer, 0, len)
                                }
                            }
                        }
                        // Wraps the temp file in a content URI under this authority, so the app
                        // that handles the intent can read it.
                        val uri = FileProvider.getUriForFile(
                            context,
                            "com.teltenia.mcs.provider",
                            file
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(uri)
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer open the
                        // content URI.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // The loading indicator is hidden on every outcome: on success, on a
                        // missing body and on a thrown error.
                        hideLoading.invoke()
                        viewState.openUrlBrowserIntent(intent)
                    } ?: run {
                        hideLoading.invoke()
                        viewState.showMessage(getString(R.string.err_unknown))
                    }

                }, {
                    hideLoading.invoke()
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    private fun loadCertificate(certificateCode: String) {
        addDisposable(
            threadWrapper(
                func = { certificatesManager.getCertificateByCode(certificateCode) }
            )
                .doOnSubscribe {
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                    isLoading = true
                }
                .doAfterTerminate {
                    viewState.setProgressVisibility(false)
                    isLoading = false
                }
                .subscribe(
                    { response ->
                        if (response.isSuccessful && response.value != null) {
                            // Keeps the certificate for change events and for the cancel and edit
                            // actions.
                            certificate = response.value
                            viewState.showCertificateDetailed(certificate!!)
                        } else {
                            // An unsuccessful response, or a successful one with no value, shows
                            // the server's display message or the generic error.
                            val errorText =
                                response.error?.displayMessage ?: getString(R.string.err_unknown)
                            viewState.setError(errorText)
                            viewState.setErrorVisibility(true)
                        }
                    },
                    { error ->
                        viewState.setError(
                            error.message ?: getString(R.string.err_unknown)
                        )
                        // The error view stays visible until the next load or cancel attempt hides
                        // it on subscribe.
                        viewState.setErrorVisibility(true)
                    }
                )
        )
    }
}
