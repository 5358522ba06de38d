/*
 * Common contract for search result rows: an id, a row type, and value equality.
 */
package com.teltenia.mcs.data_layer.model.feed_search

import com.teltenia.mcs.data_layer.enums.FeedSearchType

interface FeedSearchModel {
    fun getFeedSearchId(): String?
    fun getFeedSearchType(): FeedSearchType
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
