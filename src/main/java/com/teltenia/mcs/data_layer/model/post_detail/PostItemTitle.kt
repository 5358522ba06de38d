/*
 * Holds a post's title as a list row, and the title also serves as its id.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.teltenia.mcs.data_layer.model.post_detail.PostItemType.TITLE

data class PostItemTitle(
        val title: String?
) : PostItem {
    override val postItemId: String? get() {
        return title
    }

    override val postItemType: PostItemType get() = TITLE
}
