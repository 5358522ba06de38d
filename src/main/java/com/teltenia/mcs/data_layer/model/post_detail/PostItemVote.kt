/*
 * Wraps a survey as a vote row in a post detail.
 */
package com.teltenia.mcs.data_layer.model.post_detail

import com.teltenia.mcs.data_layer.model.post_detail.PostItemType.VOTE
import com.teltenia.mcs.data_layer.model.survey.Survey

data class PostItemVote(
    val id: Long?,
    val survey: Survey?
) : PostItem {
    /**
     * A null id becomes the string "null".
     */
    override val postItemId get() = this.id.toString()
    override val postItemType: PostItemType get() = VOTE
}
