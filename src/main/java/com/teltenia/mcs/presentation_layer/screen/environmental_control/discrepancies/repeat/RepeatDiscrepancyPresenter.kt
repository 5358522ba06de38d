/*
 * Drives the screen for re-submitting a discrepancy with extra photos and a comment. A request
 * built from the discrepancy is marked as re-added on first attach, and the presenter then listens
 * for changes in its validity. The previously re-added photos are downloaded off the main thread
 * and handed to an attach-files fragment. Every later change that fragment reports replaces the
 * held photo list and triggers validation again. The submit button sets the status, sends the
 * request with the photos through environmentControlManager, and shows a result dialog. Leaving
 * the screen asks for confirmation only when the request reports changes.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.repeat

import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.environmental_control.ActPhotoUrl
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.ResponseDiscrepancyStatusModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.DiscrepancyStatus
import com.teltenia.mcs.data_layer.request_body.environmental_control.DiscrepancyRequestModel
import com.teltenia.mcs.data_layer.request_body.environmental_control.DiscrepancyRequestValidChangeListener
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.extension.addUniqueFile
import com.teltenia.mcs.extension.toAttachedFile
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener
import com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.DiscrepanciesListFragment

@InjectViewState
class RepeatDiscrepancyPresenter(private val discrepancy: DiscrepancyModel?) :
    BaseFragmentPresenter<RepeatDiscrepancyView>(), DiscrepancyRequestValidChangeListener {

    /**
     * This is null when discrepancy is null; then every request?. call below is skipped and
     * repeat() yields null.
     */
    private val request = discrepancy?.let { DiscrepancyRequestModel.byDiscrepancy(it) }
    private val reAddedPhotos = mutableListOf<MediaFile>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        request?.setIsReAdded(true)
        request?.registerValidChangeListener(this)
        loadReAddedPhotos(discrepancy?.discrepancyWarningReAddedPhotos)
        // This runs after setIsReAdded and listener registration, so the state it records already
        // has the re-added flag. The photo download started just above finishes later,
        // asynchronously.
        request?.saveInitialRequestState()
    }

    override fun onDestroy() {
        request?.unregisterValidChangeListener(this)
        super.onDestroy()
    }

    /**
     * The button needs a valid request and at least one photo. For example, a valid request with
     * zero photos leaves it disabled.
     */
    override fun onValidChange(isValid: Boolean) {
        viewState.setReAddedButtonEnabled(isValid && reAddedPhotos.isNotEmpty())
    }

    fun onBackPressed() {
        // A null request makes this comparison false, so the screen exits without a dialog.
        if (request?.isChanged() == true) {
            viewState.showConfirmationDialog(
                R.string.info_will_not_save,
                R.string.close,
                R.string.cancel,
                R.color.red
            ) {
                router.exit()
            }
        } else {
            router.exit()
        }
    }

    fun onRepeatDiscrepancyBtnClick() {
        // Status and flag are written into the request before sending, so the upload carries them.
        request?.setStatus(DiscrepancyStatus.ON_APPROVAL.networkValue())
        request?.setReAdded("true")
        repeatDiscrepancy()
    }

    fun onWarningReAddedCommentChange(item: String) {
        request?.setReAddedComment(item)
        viewState.setReAddedComment(item)
    }

    fun onWarningReAddedPhotosChanged(photos: List<MediaFile>) {
        // The held photos are replaced by the reported list, added through addUniqueFile.
        reAddedPhotos.clear()
        if (photos.isNotEmpty()) {
            reAddedPhotos.addUniqueFile(*photos.toTypedArray())
        }
        // Validation runs again because the photo count only reaches the button through
        // onValidChange.
        request?.onValidateRequest()
    }

    private fun repeatDiscrepancy() {
        // Progress shows on subscribe and hides after success or error alike. The result has three
        // outcomes: null response, success with a body, or an API error.
        val disposable = threadWrapper { repeat() }
            .doOnSubscribe { viewState.setRepeatButtonProgressVisibility(true) }
            .doAfterTerminate { viewState.setRepeatButtonProgressVisibility(false) }
            .subscribe({ response ->
                if (response == null) {
                    // A null response here means repeat() had no warning id or no request.
                    viewState.showInfoDialog(
                        null,
                        getString(R.string.err_unknown),
                        InfoDialog.Status.FAILED
                    )
                } else if (response.isSuccessful && response.value != null) {
                    viewState.showInfoDialog(null, response.value!!.message, InfoDialog.Status.SUCCESS)
                    // On success the app returns to the discrepancy list, dropping this screen
                    // from the stack.
                    router.backTo(DiscrepanciesListFragment.getScreen())
                } else {
                    viewState.showInfoDialog(
                        null,
                        getHandledMessage(response.error),
                        InfoDialog.Status.FAILED
                    )
                }
            }, { e ->
                e.localizedMessage?.let { message ->
                    viewState.showInfoDialog(null, message, InfoDialog.Status.FAILED)
                } ?: viewState.showInfoDialog(
                    null,
                    getString(R.string.err_unknown),
                    InfoDialog.Status.FAILED
                )
            })
        // The subscription is registered with the presenter instead of being left untracked.
        addDisposable(disposable)
    }

    /**
     * This returns null when either discrepancyWarningId or request is missing. Otherwise the id
     * is converted with toLong and passed with the current photos.
     */
    private fun repeat(): ApiResponse<ResponseDiscrepancyStatusModel>? {
        val discrepancyWarningId = discrepancy?.discrepancyWarningId
        return if (discrepancyWarningId != null) {
            request?.run {
                environmentControlManager.reAddedDiscrepancy(
                    discrepancyWarningId.toLong(), this, reAddedPhotos
                )
            }
        } else {
            null
        }
    }

    private fun loadReAddedPhotos(photos: List<ActPhotoUrl>?) {
        val disposable = threadWrapper {
            // Failed downloads are dropped, and a null list gives an empty one. The subscriber
            // then also shows an info dialog alongside the attach fragment.
            photos?.mapNotNull { photoUrl ->
                val response = photoManager.loadAndCacheFile(photoUrl.originalUrl)
                // Both a successful flag and a non-null value are required, or the photo is
                // skipped.
                if (response.isSuccessful && response.value != null) {
                    response.value!!.toAttachedFile().apply {
                        // The attached file takes its title from the server-side photo name.
                        this.title = photoUrl.name
                    }
                } else {
                    null
                }
            } ?: emptyList()
        }
            .doOnSubscribe { viewState.setReAddedPhotosProgressVisibility(true) }
            .doAfterTerminate { viewState.setReAddedPhotosProgressVisibility(false) }
            .subscribe({ attachedFiles ->
                if (attachedFiles.isEmpty()) viewState.showInfoDialog(
                    null,
                    getString(R.string.err_unknown),
                    InfoDialog.Status.INFO
                )
                // This also runs for an empty list, so the attach screen still opens for adding
                // new photos.
                initAttachFilesFragment(attachedFiles)
            }, { e ->
                e.localizedMessage?.let {
                    viewState.showInfoDialog(null, it, InfoDialog.Status.FAILED)
                } ?: viewState.showInfoDialog(
                    null,
                    getString(R.string.err_unknown),
                    InfoDialog.Status.FAILED
                )
            })
        addDisposable(disposable)
    }

    private fun initAttachFilesFragment(photos: List<MediaFile>) {
        // The config allows images only, up to 10 files and a 30 MB size limit. Changes come back
        // through onWarningReAddedPhotosChanged.
        val screen = AttachFilesFragment.getScreen(
            photos,
            AttachFilesConfig(
                R.string.attach_photo,
                MAX_ATTACHED_FILES_COUNT,
                MAX_ATTACHED_FILES_SIZE,
                AttachFilesConfig.SizeUnits.MB,
                arrayOf(AttachFileType.IMAGE),
                false,
                R.color.bgLightColor
            ),
            object : AttachFilesListener {
                override fun onAttachedFilesChanged(files: List<MediaFile>) {
                    onWarningReAddedPhotosChanged(files)
                }
            }
        )
        // The fragment is built here with a new FragmentFactory and handed to the view to display.
        viewState.initAttachFilesFragment(screen.createFragment(FragmentFactory()))
    }

    private companion object {
        /**
         * This is the upper bound on attached photos given to AttachFilesConfig.
         */
        const val MAX_ATTACHED_FILES_COUNT = 10
        /**
         * The size limit is measured in megabytes, per SizeUnits.MB above.
         */
        const val MAX_ATTACHED_FILES_SIZE = 30
    }

}
