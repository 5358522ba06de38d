/*
 * Wraps an attached file as a post-creation list entry, taking its id from the file and its
 * display type from the file extension.
 */
package com.teltenia.mcs.data_layer.model.create_post

import com.teltenia.mcs.data_layer.enums.UriExtension
import com.teltenia.mcs.data_layer.model.AttachedFile
import com.teltenia.mcs.presentation_layer.view_holder.CreatePostContentVH

data class CreatePostItemFile(
    val attachedFile: AttachedFile
) : CreatePostContentItem {
    override val id: String?
        get() = attachedFile.fileId
    override val type: CreatePostContentVH.Type
        get() = when (UriExtension.parseExtension(attachedFile.extension)) {
            UriExtension.IMAGE -> CreatePostContentVH.Type.IMAGE
            UriExtension.VIDEO -> CreatePostContentVH.Type.VIDEO
            UriExtension.PDF,
            UriExtension.UNDEFINED,
            UriExtension.DOCUMENT -> CreatePostContentVH.Type.DOCUMENT
        }
}
