/*
 * Holds the like, favourite, comment and view counts for a post, plus flags that control whether
 * the like, favourite and comment actions are active.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.teltenia.mcs.data_layer.model.post_detail.PostItemType.POST_CONTROLS

data class PostItemControls(
        val commentsCount: Int?,
        val isLiked: Boolean?,
        val isFavorite: Boolean?,
        val likesCount: Int?,
        val viewsCount: Int?,
        val isLikesClickable: Boolean,
        val isFavoritesClickable: Boolean,
        val isCommentsVisible: Boolean
): PostItem{
    /**
     * Every controls instance shares this constant id.
     */
    override val postItemId: String get() = "postItemControls"

    override val postItemType: PostItemType get() = POST_CONTROLS

}
