/*
 * Wraps downloaded files as one post detail item; its id and type are fixed constants.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.teltenia.mcs.data_layer.model.feed.DownloadedFile

data class PostFiles(
    val files: List<DownloadedFile>
) : PostItem {
    override val postItemId: String
        get() = "postItemFiles"

    override val postItemType: PostItemType
        get() = PostItemType.FILES
}
