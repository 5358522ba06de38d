/*
 * Represents a previously entered search query as a row of type RECENT_REQUEST, with the query
 * text serving as both its id and its only compared field.
 */
package com.teltenia.mcs.data_layer.model.feed_search

import com.teltenia.mcs.data_layer.enums.FeedSearchType
import java.util.Objects

class FeedSearchRecentRequest(val title: String?) : FeedSearchModel {
    override fun getFeedSearchId(): String? = title

    override fun getFeedSearchType(): FeedSearchType = FeedSearchType.RECENT_REQUEST

    override fun equals(other: Any?): Boolean {
        if (other !is FeedSearchRecentRequest) return false
        return title == other.title
    }

    override fun hashCode(): Int {
        return Objects.hash(title)
    }
}
