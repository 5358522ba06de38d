/*
 * Downloads the file behind the fragment's URL, copies it into a temporary file, and asks the view
 * to open it with an ACTION_VIEW intent on a provider URI. The download call runs inside
 * threadWrapper. The progress bar is shown on subscribe and hidden in doFinally, so it is cleared
 * on both success and failure. The subscription is registered through addDisposable. Failures end
 * in a FAILED info dialog: the response error's displayMessage, or the throwable's
 * localizedMessage, falls back to the default error text.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_image

import android.content.Context
import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.fileExtensionOfAddress
import com.teltenia.mcs.extension.getProviderUri
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.include.base.IncludeFragmentPresenter

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

@InjectViewState
class HazardStatementImagePresenter(private val url: String?) : IncludeFragmentPresenter<HazardStatementImageView>() {

    /**
     * The application context is used instead of a view context to build the provider URI.
     */
    private val applicationContext: Context = App.instance.applicationContext

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.updateImageView(url)
    }

    /**
     * Uses the URL passed in by the click, not the constructor field; a null URL does nothing,
     * with no progress bar and no dialog.
     */
    fun onHazardStatementImageClicked(url: String?) {
        if (url != null) {
            threadWrapper {
                usefulLinksManager.downloadFile(url)
            }
                    .doOnSubscribe { viewState.setProgressBarVisibility(true) }
                    .doFinally { viewState.setProgressBarVisibility(false) }
                    .subscribe({ response ->
                        if (response.isSuccessful && response.value != null) {
                            val body = response.value as ResponseBody
                            val outputFile = File.createTempFile(
                                    "12345", ".${url.fileExtensionOfAddress()}")
                            // The body is copied in chunks; a 20000-byte body is written as 8192,
                            // 8192 and then 3616 bytes.
                            val buffer = ByteArray(BYTE_ARRAY_SIZE)
                            var read: Int
                            // use closes the output and input streams even if a read or write
                            // throws.
                            FileOutputStream(outputFile).use { outputStream ->
                                body.byteStream().use { stream ->
                                    while (stream.read(buffer).also { read = it } != -1) {
                                        outputStream.write(buffer, 0, read)
                                    }
                                }
                            }
                            val uri = outputFile.getProviderUri(applicationContext)
                            val openIntent = Intent(Intent.ACTION_VIEW)
                            openIntent.data = uri
                            // FLAG_GRANT_READ_URI_PERMISSION lets the app that handles the intent
                            // read the provider URI.
                            openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            viewState.openUrlBrowserIntent(openIntent)
                        } else {
                            val error = response.error
                            viewState.showInfoDialog(status = InfoDialog.Status.FAILED,
                                    message = error?.displayMessage
                                            ?: getString(R.string.default_error_message))
                        }
                    }, { throwable ->
                        viewState.showInfoDialog(status = InfoDialog.Status.FAILED,
                                message = throwable.localizedMessage
                                        ?: getString(R.string.default_error_message))
                    })
                    .apply { addDisposable(this) }
        }
    }

    companion object {
        /**
         * Size of the buffer used to copy the download into the file.
         */
        private const val BYTE_ARRAY_SIZE = 8192
    }
}
