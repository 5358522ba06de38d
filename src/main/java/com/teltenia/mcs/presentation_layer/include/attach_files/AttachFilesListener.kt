/*
 * Lets a host receive the attached-file list after each add or delete made by the presenter.
 */
package com.teltenia.mcs.presentation_layer.include.attach_files

import com.teltenia.mcs.data_layer.model.MediaFile

interface AttachFilesListener {
    fun onAttachedFilesChanged(files: List<MediaFile>)
}
