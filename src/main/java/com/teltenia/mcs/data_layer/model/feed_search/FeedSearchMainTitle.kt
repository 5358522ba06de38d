/*
 * Represents the main heading in search results, with its own id, a title, button text and a
 * count.
 */
package com.teltenia.mcs.data_layer.model.feed_search

import com.teltenia.mcs.data_layer.enums.FeedSearchType
import java.util.Objects

class FeedSearchMainTitle(val id: String?, val title: String?, val buttonText: String?, val count: Int?) : FeedSearchModel {
    override fun getFeedSearchId(): String? = id

    override fun getFeedSearchType(): FeedSearchType = FeedSearchType.MAIN_TITLE

    /**
     * All four fields take part in equality and the hash, so a change to the count alone makes a
     * new value.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FeedSearchMainTitle) return false

        return id == other.id &&
                title == other.title &&
                buttonText == other.buttonText &&
                count == other.count
    }

    override fun hashCode(): Int {
        return Objects.hash(id, title, buttonText, count)
    }
}
