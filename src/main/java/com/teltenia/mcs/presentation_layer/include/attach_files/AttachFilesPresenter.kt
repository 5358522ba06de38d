/*
 * Drives an attach-files block by turning its config into view setup and keeping a caller-owned
 * mutable list of MediaFile in step with the screen. The init block pushes the button text, the
 * picker options, an optional size hint and the background colour to the view state, then renders
 * the current list. A picked Uri is turned into a MediaFile through photoManager, then checked for
 * duplicates and total size before it is appended. Each accepted add or delete goes through
 * onFilesChanged, which redraws the list and add-button visibility and then notifies the listener.
 */
package com.teltenia.mcs.presentation_layer.include.attach_files

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.dialog.AttachFilesDialog
import com.teltenia.mcs.presentation_layer.include.base.IncludeFragmentPresenter

/**
 * attachedFiles is changed in place and is the same list handed to the view and to the listener,
 * so the caller sees every add and remove.
 */
@InjectViewState
class AttachFilesPresenter(
    private val attachedFiles: MutableList<MediaFile>,
    private val config: AttachFilesConfig,
    private val listener: AttachFilesListener?
) : IncludeFragmentPresenter<AttachFilesView>() {

    init {
        setAllowedFileTypes(config.allowedTypes.toList())
        viewState.updateButtonText(config.buttonTextRes)
        // The hint is sent only when a size limit is configured, and the units' abbreviation
        // labels the number.
        config.maxFilesSize?.let {
            viewState.showFilesSizeHint(it, config.maxFilesSizeUnits.abbreviation)
        }
        config.bgColor?.let {
            viewState.setBgColor(it)
        }
        updateFilesView()
    }

    /**
     * Builds picker entries in a fixed order: IMAGE adds both camera and gallery, while
     * CAMERA_IMAGE and GALLERY_IMAGE add one each. An empty type list sends an empty menu.
     */
    private fun setAllowedFileTypes(types: List<AttachFileType>) {
        val items = mutableListOf<AttachFilesDialog.DataItem>()
        if (types.contains(AttachFileType.IMAGE)) {
            items += listOf(
                AttachFilesDialog.DataItem("camera", R.string.camera),
                AttachFilesDialog.DataItem("gallery", R.string.gallery)
            )
        }
        if (types.contains(AttachFileType.CAMERA_IMAGE)) {
            items += listOf(
                AttachFilesDialog.DataItem("camera", R.string.camera)
            )
        }
        if (types.contains(AttachFileType.GALLERY_IMAGE)) {
            items += listOf(
                AttachFilesDialog.DataItem("gallery", R.string.gallery)
            )
        }
        if (types.contains(AttachFileType.VIDEO)) {
            items += AttachFilesDialog.DataItem("video", R.string.video)
        }
        if (types.contains(AttachFileType.DOCUMENT)) {
            items += AttachFilesDialog.DataItem("document", R.string.document)
        }
        viewState.setAllowedFileTypes(items)
    }

    /*
     * PhotoPicker
     */

    fun onChangePhotoUri(uri: Uri) {
        // The subscription is registered with addDisposable. Success goes to onFileAdded, and
        // failure shows the error's localized message or the generic unknown-error text.
        addDisposable(
            threadWrapper {
                // The !! turns a null result into a NullPointerException thrown inside the wrapped
                // block.
                photoManager.getAttachFileFromUri(uri)!!
            }.subscribe({ file ->
                onFileAdded(file)
            }, { e ->
                viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }

    /**
     * Checks only for duplicates, matched by equals, and for total size. The count limit acts
     * through add-button visibility in updateFilesView.
     */
    private fun onFileAdded(mediaFile: MediaFile) {
        // This is the limit in bytes, or null when there is no limit. For example, maxFilesSize 5
        // with units of 1000 bytes gives 5000.
        val maxFilesSizeBytes = config.maxFilesSize?.times(
            config.maxFilesSizeUnits.bytes
        )
        val fileSize = mediaFile.size ?: 0L
        // Files with an unknown size count as 0 bytes. The test below uses >, so with 4000 bytes
        // attached and a 5000-byte limit, a 1000-byte file is added but a 1001-byte file is
        // rejected.
        val allFilesSize = attachedFiles.sumOf { it.size ?: 0L }
        when {
            // Do not add the same file again
            attachedFiles.contains(mediaFile) ->
                viewState.showMessage(getString(R.string.file_already_added_hint))
            // Files should not exceed the limit
            maxFilesSizeBytes != null && allFilesSize + fileSize > maxFilesSizeBytes ->
                viewState.showMessage(getString(R.string.max_files_size_surpassed_hint))
            // Add
            else -> {
                attachedFiles.add(mediaFile)
                onFilesChanged()
            }
        }
    }

    /**
     * Removes the first equal entry. If none matches, the list is unchanged, but the view and the
     * listener are still refreshed.
     */
    fun onFileDeleted(mediaFile: MediaFile) {
        attachedFiles.remove(mediaFile)
        onFilesChanged()
    }

    /*
     * General logic
     */

    fun onDeleteFileButtonClick(mediaFile: MediaFile) {
        // Only asks the view to confirm, and nothing is removed until onFileDeleted runs.
        viewState.deleteFileDialog(mediaFile)
    }

    private fun updateFilesView() {
        viewState.updateAttachedFiles(attachedFiles)
        // The add button stays visible while fewer than maxFilesCount files are attached, and a
        // null limit means no count limit.
        val isFilesCountValid = config.maxFilesCount?.let { max ->
            attachedFiles.size < max
        } ?: true
        // This uses <, unlike the > in onFileAdded, so reaching the size limit exactly hides the
        // add button even though that last file was accepted.
        val isFilesSizeValid = config.maxFilesSize?.let { max ->
            val maxFilesSizeBytes = max * config.maxFilesSizeUnits.bytes
            attachedFiles.sumOf { it.size ?: 0L } < maxFilesSizeBytes
        } ?: true
        viewState.updateAddButtonVisible(isFilesCountValid && isFilesSizeValid)
    }

    /**
     * The view is refreshed before the listener is told, and the listener receives the live list
     * rather than a copy.
     */
    private fun onFilesChanged() {
        updateFilesView()
        listener?.onAttachedFilesChanged(attachedFiles)
    }

}
