/*
 * Identifies a deep-link target by content id and link type, with value equality over both fields.
 */
package com.teltenia.mcs.data_layer.model

import com.teltenia.mcs.data_layer.enums.DeepLinkType

import java.util.Objects

class DeepLink(val contentId: String, val deepLinkType: DeepLinkType) {

    override fun equals(other: Any?): Boolean {
        if (other !is DeepLink) return false
        return contentId == other.contentId &&
                deepLinkType == other.deepLinkType

    }

    /**
     * Hashes the same two fields that equals compares, so equal links hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(contentId, deepLinkType)
    }
}
