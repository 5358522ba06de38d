/*
 * Holds one comment in a post detail list, with its author, files, likes and nested answers.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.teltenia.mcs.data_layer.model.feed.DownloadedFile

/**
 * Answers default to empty and isAnswerExpanded to false when not given.
 */
data class PostItemComment(
    val id: String?,
    val sourceId: String?,
    val dateCreated: Long?,
    val bitrixUserId: String?,
    val authorFullName: String?,
    val authorFullImageUrl: String?,
    val text: String?,
    val canComment: Boolean,
    val files: List<DownloadedFile>?,
    val isClickedByFeedPreview: Boolean?,
    val countLike: Int,
    val isLiked: Boolean,
    val answers: List<PostItemAnswer> = emptyList(),
    val isAnswerExpanded: Boolean = false
) : PostItem {
    /**
     * The id comes from the comment's own id, so it may be null.
     */
    override val postItemId: String?
        get() = id

    override val postItemType: PostItemType
        get() = PostItemType.COMMENT
}
