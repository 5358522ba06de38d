package com.teltenia.mcs.data_layer.model.feed

/**
 * Shared shape of feed entries, each tagged with a FeedType.
 */
interface FeedModel : FeedModelAccess {
    override fun equals(other: Any?): Boolean
    override fun hashCode(): Int
}
