/*
 * Text entry in the post-creation list whose id is always the non-null itemId and whose type is
 * always MESSAGE.
 */
package com.teltenia.mcs.data_layer.model.create_post

import com.teltenia.mcs.presentation_layer.view_holder.CreatePostContentVH

data class CreatePostItemMessage(
    val itemId: String,
    var message: String
) : CreatePostContentItem {
    override val id: String
        get() = itemId
    override val type: CreatePostContentVH.Type
        get() = CreatePostContentVH.Type.MESSAGE
}
