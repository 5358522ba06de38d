/*
 * Holds the group name, creation time, post type and rubric shown above a post, as one list row.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.model.feed.PostRubric
import com.teltenia.mcs.data_layer.model.post_detail.PostItemType.SUB_INFO

data class PostItemSubInfo(
        val groupName: String?,
        val dateCreated: Long?,
        val postType: PostType,
        val postRubric: PostRubric?,
        var isRubric: Boolean?
) : PostItem {
    /**
     * The group name doubles as the item id, so it can be null.
     */
    override val postItemId: String? get() = groupName

    override val postItemType: PostItemType get() = SUB_INFO
}
