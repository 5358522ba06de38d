/*
 * Maps a file id string to the matching downloaded file and hands the result to the callback.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import com.teltenia.mcs.data_layer.model.feed.DownloadedFile

internal class PostCommentFileLinkLookup(
    private val callback: (DownloadedFile?) -> Unit,
    private val fileList: List<DownloadedFile>
) : (String) -> Unit {

    override fun invoke(index: String) {
        // Takes the first file whose id equals the string, so "7" selects the file with id "7";
        // with no match the callback gets null.
        callback(fileList.firstOrNull{ file -> file.id == index})
    }
}
