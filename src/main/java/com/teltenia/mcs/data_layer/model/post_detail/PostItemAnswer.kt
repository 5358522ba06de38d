/*
 * Holds one answer to a comment, with author, text, like state and count; it is not a PostItem.
 */
package com.teltenia.mcs.data_layer.model.post_detail

data class PostItemAnswer(
    val id: String?,
    val sourceId: String?,
    val isLiked: Boolean,
    val dateCreated: Long?,
    val bitrixUserId: String?,
    val authorFullName: String?,
    val authorFullImageUrl: String?,
    val text: String?,
    val canComment: Boolean,
    val countLike: Int,
)
