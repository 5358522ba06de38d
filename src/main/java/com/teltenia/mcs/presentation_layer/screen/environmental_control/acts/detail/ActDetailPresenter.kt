/*
 * Shows one environmental-control act and lets the user edit it or open its attachments. On first
 * attach the act goes to the view. checkActStatus fetches the inspector id only for drafts, and
 * checkActCreator then shows the edit button when that id equals the act's inspector id. Tapping
 * an attachment downloads it into a temp file and hands a FileProvider URI to the view in a view
 * intent. Below Android R without write permission, the attachment and its hide-loading callback
 * are saved, permission is requested, and handlePermissionResult resumes or fails the download
 * with that saved state.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.ActPhotoUrl
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus
import com.teltenia.mcs.extension.fileExtensionOfAddress
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.create_edit.CreateEditActFragment

import java.io.File
import java.io.FileOutputStream

@InjectViewState
class ActDetailPresenter(private val act: ActModel?) : BaseFragmentPresenter<ActDetailView>() {

    /**
     * Stays null until getInspectorId succeeds; checkActCreator compares it with the act's
     * inspectorsId.
     */
    private var inspectorId: Long? = null
    private val context = App.appComponent.provideAppContext()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showActDetailed(act)
    }

    fun onEditBtnClick() {
        editAct()
    }

    /**
     * Set in onAttachmentClicked when a permission request is made, and read back in
     * handlePermissionResult to continue that download.
     */
    private var clickedAttachment: ActPhotoUrl? = null
    private var hideCallback: (() -> Unit)? = null

    fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {

        when (requestCode) {
            REQUEST_FILE_SAVING -> when {
                // The download resumes only when both the saved attachment and the saved callback
                // are present.
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    clickedAttachment?.let { attachment ->
                        hideCallback?.let {
                            loadAndOpenPdf(
                                "https://service.example/apiv2" + attachment.originalUrl,
                                attachment.name,
                                hideLoading = it
                            )
                        }
                    }
                }
                // A denial, or an empty result array, hides loading and shows the
                // permission-denied message.
                grantResults.isEmpty() || grantResults.first() != PackageManager.PERMISSION_GRANTED -> {
                    hideCallback?.invoke()
                    viewState.showInfoDialog(
                        InfoDialog.Status.FAILED,
                        message = getString(R.string.hr_download_file_permission_request_denied_message)
                    )
                }
            }
        }
    }

    /**
     * Нажатие на файл вложения:
     */
    fun onAttachmentClicked(attachment: ActPhotoUrl, hideLoading: () -> Unit) {
        // Write permission is checked only below Android R; on R and later the download starts
        // straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            clickedAttachment = attachment
            hideCallback = hideLoading
            viewState.requestPermission(REQUEST_FILE_SAVING)
            return
        }

        loadAndOpenPdf("https://service.example/apiv2" + attachment.originalUrl, attachment.name, hideLoading = hideLoading)
    }

    private fun loadAndOpenPdf(
        address: String, fileName: String? = null, fileType: String? = null, hideLoading: () -> Unit
    ) {
        addDisposable(threadWrapper {
            usefulLinksManager.downloadFile(address)
        }.subscribe({
            // createTempFile needs a prefix of at least three characters, so the name is padded
            // with underscores. The suffix comes from fileType, or from the address's extension
            // when fileType is null.
            val file: File =
                File.createTempFile((fileName ?: "123456789").padEnd(3, '_'), "." + (fileType ?: address.fileExtensionOfAddress()))
            val outputStream = FileOutputStream(file)
            val buf = ByteArray(8192)
            var len: Int
            // Copies the response body in 8192-byte chunks; use closes both streams even when a
            // read or write throws.
            outputStream.use { _ ->
                it.value!!.byteStream().use { input ->
                    while (input.read(buf).also { r -> len = r } != -1) {
                        outputStream.write(buf, 0, len)
                    }
                }
            }

            val fileUri =
                FileProvider.getUriForFile(context, "com.teltenia.mcs.provider", file)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = fileUri
            // Grants the app that handles the intent read access to the provider URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            hideLoading()

            viewState.launchIntent(intent)
        }, {
            hideLoading()
            viewState.showInfoDialog(InfoDialog.Status.FAILED, message = it.localizedMessage ?: getString(R.string.err_unknown))
        },{
            hideLoading()
        }))
    }

    private fun editAct() {
        // Does nothing when the presenter was built without an act.
        act?.let {
            router.navigateTo(CreateEditActFragment.getEditionScreen(act))
        }
    }

    private fun checkActCreator() {
        viewState.showActEditBtn(inspectorId == act?.inspectorsId)
    }

    private fun getInspectorId() {
        addDisposable(threadWrapper { environmentControlManager.getInspectorsId() }.subscribe({
            inspectorId = it?.inspectorsId
            checkActCreator()
        }, {
            // On failure the edit button is left as it was and only an error message is set.
            viewState.setErrorMessage(it.localizedMessage ?: getString(R.string.err_unknown))
        }))
    }

    fun checkActStatus() {
        // Only drafts trigger the inspector lookup; other statuses or a null act leave the edit
        // button untouched.
        if (act?.status == ActStatus.DRAFT.networkValue()) {
            getInspectorId()
        }
    }

    companion object {
        /**
         * Passed to the view's permission request and matched in handlePermissionResult.
         */
        private const val REQUEST_FILE_SAVING = 1
    }
}
