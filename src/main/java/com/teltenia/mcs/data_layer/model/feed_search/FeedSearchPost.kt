/*
 * Wraps a PostPreview as a search result of type POST, using the post's id as the result id.
 */
package com.teltenia.mcs.data_layer.model.feed_search

import com.teltenia.mcs.data_layer.enums.FeedSearchType
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import java.util.Objects

class FeedSearchPost(val post: PostPreview) : FeedSearchModel {
    override fun getFeedSearchId(): String? {
        return post.postId
    }

    override fun getFeedSearchType(): FeedSearchType {
        return FeedSearchType.POST
    }

    /**
     * Relies on PostPreview.equals, which ignores fields such as tags and firstComment.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FeedSearchPost) return false
        return post == other.post
    }

    override fun hashCode(): Int {
        return Objects.hash(post)
    }
}
