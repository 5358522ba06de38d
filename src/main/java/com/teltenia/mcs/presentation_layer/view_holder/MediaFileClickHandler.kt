package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile

/** A handler for click events on media files in the PostItem.*/
internal class MediaFileClickHandler(
    private val listener: PostItemViewHolder.Listener?
) : MediaFileViewHolder.ViewHolderListener {

    /**
     * Called when a media file is clicked.
     *
     * @param mediaFile The media file that was clicked.
     */
    override fun onMediaFileClicked(mediaFile: MediaFile) {
        // The media file must also be a DownloadedFile. Any other MediaFile throws
        // ClassCastException here.
        listener?.onFileLinkClicked(mediaFile as DownloadedFile)
    }

    /**
     * Called when the delete button of a media file is clicked.
     *
     * @param mediaFile The media file to be deleted.
     */
    override fun onDeleteFileClicked(mediaFile: MediaFile) {
        // Do nothing
    }
}
