/*
 * Run with no arguments, it converts the content item to a downloaded file through the holder and
 * reports it as a file-link click, or does nothing without a listener.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.data_layer.model.post_detail.PostItemContent

internal class PostContentFileClickAction(
    private val listener: PostItemViewHolder.Listener?,
    private val holder: PostItemViewHolder.PostContentFileViewHolder,
    private val item: PostItemContent
) : () -> Unit {

    override fun invoke() {
        listener?.onFileLinkClicked(holder.convertPostFileToDownloadedFile(item))
    }
}
