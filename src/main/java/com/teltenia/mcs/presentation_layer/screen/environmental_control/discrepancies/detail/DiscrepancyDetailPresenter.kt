/*
 * Drives the discrepancy detail screen. It gets the discrepancy either straight from the
 * navigation data or by loading it by id, shows it, and sets the edit and repeat buttons from its
 * flags and status. Once a discrepancy is held, processDiscrepancy sends it to the view, fills the
 * declarer panel, and evaluates both buttons. Button clicks open the edit or repeat screens with
 * the held discrepancy. Tapping an attachment downloads it to a temp file and opens it in an
 * external viewer; below Android 11 it may first wait for the storage permission, using the shared
 * clickedAttachment and hideCallback.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.environmental_control.ActPhotoUrl
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.DiscrepancyStatus
import com.teltenia.mcs.extension.fileExtensionOfAddress
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.create_edit.CreateEditDiscrepancyFragment
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.repeat.RepeatDiscrepancyFragment

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.FileOutputStream

@InjectViewState
class DiscrepancyDetailPresenter(navigationData: DiscrepancyNavigationData?) :
    BaseFragmentPresenter<DiscrepancyDetailView>() {
    /**
     * Application context from the app component, used for the permission check and for building
     * the FileProvider URI.
     */
    private val context: Context = App.appComponent.provideAppContext()

    /**
     * Stays null until the navigation data supplies a model or loadDiscrepancy succeeds;
     * editDiscrepancy and repeatDiscrepancy read it with !!.
     */
    private var discrepancy: DiscrepancyModel? = null
    /**
     * Holds the user returned by userManager.loadMe in updateDeclarer, not a user looked up by tab
     * number.
     */
    private var declarer: User? = null

    /**
     * Runs once when the presenter is built. A null navigationData falls into the else branch and
     * shows the unknown-error message.
     */
    init {
        when (navigationData) {
            is DiscrepancyNavigationData.ByDiscrepancyModel -> {
                discrepancy = navigationData.discrepancy
                processDiscrepancy()
            }

            is DiscrepancyNavigationData.ByPushData -> {
                // The id is still a String here; loadDiscrepancy converts it and silently does
                // nothing if it is not numeric.
                loadDiscrepancy(navigationData.id)
            }

            else -> {
                viewState.setErrorMessage(getString(R.string.err_unknown))
                viewState.setErrorVisibility(true)
            }
        }
    }

    /**
     * Only reachable once the button has been made visible, which happens only after
     * processDiscrepancy has set discrepancy.
     */
    fun onDiscrepancyEditBtnClick() {
        editDiscrepancy()
    }

    fun onDiscrepancyRepeatBtnClick() {
        repeatDiscrepancy()
    }

    /**
     * Only REQUEST_FILE_SAVING results are handled. A grant resumes the download only if both
     * clickedAttachment and hideCallback were stored by onAttachmentClicked; if either is null,
     * nothing happens.
     */
    fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_FILE_SAVING) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resume the download that was postponed until the permission was granted
                clickedAttachment
                    ?.let { attachment ->
                        hideCallback
                            ?.let {
                                loadAndOpenPdf(
                                    "https://mcs.example/apiv2" + attachment.originalUrl,
                                    attachment.name,
                                    hideLoading = it
                                )
                            }
                    }
            } else {
                // Hides the loading indicator that the caller started before the permission
                // request, so it does not stay on screen after a denial.
                hideCallback?.invoke()
                if (grantResults.isEmpty() || grantResults.first() != PackageManager.PERMISSION_GRANTED) {
                    viewState.showInfoDialog(
                        status = InfoDialog.Status.FAILED,
                        message = getString(R.string.hr_download_file_permission_request_denied_message)
                    )
                }
            }
        }
    }

    /**
     * Set only when the download waits for permission, and read back in handlePermissionResult.
     */
    private var clickedAttachment: ActPhotoUrl? = null
    /**
     * The caller's loading-hide callback, kept together with clickedAttachment for the deferred
     * download.
     */
    private var hideCallback: (() -> Unit)? = null

    companion object {
        /**
         * Temp-file base name used when the attachment has no name.
         */
        private const val FILE_NAME_PREFIX = "123456789"
        /**
         * Joined to the extension to form the temp-file suffix, for example "." + "pdf".
         */
        private const val FILE_NAME_SUFFIX = "."
        /**
         * Appended to the package name to form the FileProvider authority.
         */
        private const val FILE_PROVIDER = ".provider"
        /**
         * Request code passed to viewState.requestPermission and matched in
         * handlePermissionResult.
         */
        private const val REQUEST_FILE_SAVING = 1
    }

    /**
     * With write permission, or from Android 11 on, the file is downloaded now. Otherwise the
     * attachment and callback are stored, and handlePermissionResult resumes the download after a
     * grant.
     */
    fun onAttachmentClicked(attachment: ActPhotoUrl, hideLoading: () -> Unit) {
        val permissionCheck = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && permissionCheck != PackageManager.PERMISSION_GRANTED) {
            clickedAttachment = attachment
            hideCallback = hideLoading
            viewState.requestPermission(REQUEST_FILE_SAVING)
        } else {
            loadAndOpenPdf(
                "https://mcs.example/apiv2" + attachment.originalUrl,
                attachment.name,
                hideLoading = hideLoading
            )
        }
    }

    /**
     * Order matters only in that setDiscrepancyFields shows the model first; the declarer load
     * runs asynchronously while the button checks run right away.
     */
    private fun processDiscrepancy() {
        setDiscrepancyFields(discrepancy)
        updateDeclarer()
        checkIsEditable()
        checkIsReAdded()
    }

    private fun loadDiscrepancy(discrepancyId: String) {
        // For example, "42" loads discrepancy 42. "abc" gives null, so no request is made, no
        // progress is shown and no error is set.
        discrepancyId.toLongOrNull()?.let { id ->
            addDisposable(
                singleWrapper {
                    environmentControlManager.getDiscrepancy(id)
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.setProgressVisibility(true) }
                    .doAfterTerminate { viewState.setProgressVisibility(false) }
                    .subscribe(
                        {
                            // A successful response with a null value goes to the error branch, so
                            // discrepancy is set only when there is real data.
                            if (it.isSuccessful && it.value != null) {
                                discrepancy = it.value
                                processDiscrepancy()
                            } else {
                                viewState.setErrorMessage(getHandledMessage(it.error))
                            }
                        },
                        { error ->
                            viewState.setErrorMessage(
                                error.localizedMessage ?: getString(R.string.err_unknown)
                            )
                        }
                    )
            )
        }
    }

    /**
     * Only runs when the editable flag is exactly true. A false or null flag leaves the edit
     * button's visibility untouched.
     */
    private fun checkIsEditable() {
        if (discrepancy?.discrepancyWarningIsEditable == true) {
            showEditBtn(discrepancy?.discrepancyWarningStatus)
        }
    }

    /**
     * Only runs when the re-added flag is exactly false, so a null flag leaves the repeat button
     * as it is.
     */
    private fun checkIsReAdded() {
        if (discrepancy?.discrepancyWarningReAdded == false) {
            showRepeatBtn(discrepancy?.discrepancyWarningStatus)
        }
    }

    private fun editDiscrepancy() {
        router.navigateTo(
            CreateEditDiscrepancyFragment.getEditionScreen(discrepancy!!)
        )
    }

    private fun repeatDiscrepancy() {
        router.navigateTo(
            RepeatDiscrepancyFragment.getScreen(discrepancy!!)
        )
    }

    private fun setDiscrepancyFields(discrepancy: DiscrepancyModel?) {
        viewState.showDiscrepancyDetailed(discrepancy)
    }

    private fun updateDeclarer() {
        // A null or empty tab number clears the declarer view and hides its panel; any other value
        // triggers loading the current user.
        if (!discrepancy?.discrepancyWarningTabNumber.isNullOrEmpty()) {
            addDisposable(
                threadWrapper { userManager.loadMe() }
                    .subscribe(
                        {
                            declarer = it.value
                            // If the response value is null, the declarer view is not updated but
                            // the panel is still shown.
                            declarer?.let { viewState.updateDeclarerView(it) }
                            viewState.setDeclarerInfoLayerVisibility(true)
                        },
                        {
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED,
                                message = it.localizedMessage ?: getString(R.string.err_unknown)
                            )
                        }
                    )
            )
        } else {
            viewState.updateDeclarerView()
            viewState.setDeclarerInfoLayerVisibility(false)
        }
    }

    /**
     * type overrides the extension, which otherwise is the text after the last '.' in address's
     * last path segment. For example, ".../act.pdf" gives suffix ".pdf". A null fileName falls
     * back to FILE_NAME_PREFIX, and a shorter name is padded to the three characters
     * createTempFile needs.
     */
    private fun loadAndOpenPdf(
        address: String,
        fileName: String?,
        type: String? = null,
        hideLoading: () -> Unit
    ) {

        addDisposable(
            threadWrapper { usefulLinksManager.downloadFile(address) }
                .subscribe(
                    {
                        // Store the downloaded body in a temp file and open it in an external viewer
                        val file = File.createTempFile(
                            (fileName ?: FILE_NAME_PREFIX).padEnd(3, '_'),
                            FILE_NAME_SUFFIX + (type ?: address.fileExtensionOfAddress())
                        )
                        // Copy buffer: the body is read in chunks of up to 8192 bytes. For
                        // example, a 10000-byte body is written as 8192 bytes and then 1808.
                        val data = ByteArray(8192)
                        FileOutputStream(file).use { fos ->
                            it.value!!.byteStream().use { stream ->
                                while (true) {
                                    val read = stream.read(data)
                                    // read returns -1 only at end of stream; a return of 0 or more
                                    // is a chunk to write.
                                    if (read == -1) break
                                    // Writes only the bytes actually read, because the last chunk
                                    // is usually smaller than the buffer.
                                    fos.write(data, 0, read)
                                }
                            }
                        }
                        // The authority is "com.teltenia.mcs.provider". FileProvider accepts only an
                        // authority that matches a declared provider.
                        val uri =
                            FileProvider.getUriForFile(context, "com.teltenia.mcs" + FILE_PROVIDER, file)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer read the
                        // content URI; NEW_TASK lets the intent start from a non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Hides the loading indicator before the viewer opens. The error branch
                        // below also hides it, so it is cleared on both outcomes.
                        hideLoading()
                        viewState.launchIntent(intent)
                    },
                    {
                        hideLoading()
                        viewState.showInfoDialog(
                            InfoDialog.Status.FAILED,
                            message = it.localizedMessage ?: getString(R.string.err_unknown)
                        )
                    }
                )
        )
    }

    private fun showEditBtn(item: String?) {
        // DRAFT and CLARIFY show the edit button. Any other status, including one fromNetworkValue
        // does not recognise, hides it.
        when (DiscrepancyStatus.fromNetworkValue(item)) {
            DiscrepancyStatus.DRAFT -> viewState.isEditBtnVisible(true)
            DiscrepancyStatus.CLARIFY -> viewState.isEditBtnVisible(true)
            else -> {
                viewState.isEditBtnVisible(false)
            }
        }
    }

    private fun showRepeatBtn(item: String?) {
        // APPROVED and REFUSED show the repeat button; every other status hides it.
        when (DiscrepancyStatus.fromNetworkValue(item)) {
            DiscrepancyStatus.APPROVED -> viewState.isRepeatBtnVisible(true)
            DiscrepancyStatus.REFUSED -> viewState.isRepeatBtnVisible(true)
            else -> {
                viewState.isRepeatBtnVisible(false)
            }
        }
    }
}
