/*
 * Holds a post's tag strings as one list row with a constant id.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.teltenia.mcs.data_layer.model.post_detail.PostItemType.TAGS

data class PostItemTags(
        val tags: List<String>
) : PostItem {
    override val postItemType: PostItemType get() = TAGS
    override val postItemId: String get() = "postItemTags"
}
