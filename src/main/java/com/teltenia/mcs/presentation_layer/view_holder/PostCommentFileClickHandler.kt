/*
 * Passes a clicked comment file, possibly null, to the post listener's file-link callback; without
 * a listener it does nothing.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.data_layer.model.feed.DownloadedFile

internal class PostCommentFileClickHandler(
    private val listener: PostItemViewHolder.Listener?
) : (DownloadedFile?) -> Unit {

    override fun invoke(file: DownloadedFile?) {
        listener?.onFileLinkClicked(file)
    }
}
