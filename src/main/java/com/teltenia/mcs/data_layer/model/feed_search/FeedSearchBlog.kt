/*
 * Wraps a BlogPreview as a search result of type BLOG, using the blog's id as the result id.
 */
package com.teltenia.mcs.data_layer.model.feed_search

import com.teltenia.mcs.data_layer.enums.FeedSearchType
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import java.util.Objects

class FeedSearchBlog(val blog: BlogPreview) : FeedSearchModel {
    override fun getFeedSearchId(): String? {
        return blog.blogId
    }

    override fun getFeedSearchType(): FeedSearchType {
        return FeedSearchType.BLOG
    }

    /**
     * Equality and hashing defer to the wrapped BlogPreview's own equals and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is FeedSearchBlog) return false
        return blog == other.blog
    }

    override fun hashCode(): Int {
        return Objects.hash(blog)
    }
}
