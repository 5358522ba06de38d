/*
 * Represents a group header in search results, with a title and an optional item count.
 */
package com.teltenia.mcs.data_layer.model.feed_search

import com.teltenia.mcs.data_layer.enums.FeedSearchType
import java.util.Objects

class FeedSearchGroupTitle(val title: String?, val itemsCount: Int?) : FeedSearchModel {
    /**
     * The title doubles as the id, so two headers with the same title share an id but are unequal
     * if their counts differ.
     */
    override fun getFeedSearchId(): String? =
        title

    override fun getFeedSearchType(): FeedSearchType =
        FeedSearchType.GROUP_TITLE

    override fun equals(other: Any?): Boolean {
        if (other !is FeedSearchGroupTitle) return false

        return title == other.title && itemsCount == other.itemsCount
    }

    override fun hashCode(): Int {
        return Objects.hash(title, itemsCount)
    }
}
