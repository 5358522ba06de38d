/*
 * Shared contract for feed entries: a nullable id, a FeedType, and redeclared equals and hashCode.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.teltenia.mcs.data_layer.enums.FeedType

interface FeedModel {
    override fun equals(other: Any?): Boolean
    fun getId(): String?
    fun getType(): FeedType
    override fun hashCode(): Int
}
