/*
 * Feed entry that shows a title resource. It carries a random UUID id, while equality and hash
 * depend only on titleRes.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.teltenia.mcs.data_layer.enums.FeedType
import java.util.Objects
import java.util.UUID

class FeedTitleSeparator(val titleRes: Int) : FeedModel {

    private val id: String = UUID.randomUUID().toString()

    override fun getId(): String = id
    override fun getType(): FeedType = FeedType.TITLE_SEPARATOR

    /**
     * Two separators with the same titleRes are equal despite their distinct ids.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FeedTitleSeparator) return false
        return this.titleRes == other.titleRes
    }

    override fun hashCode(): Int {
        return Objects.hash(titleRes)
    }
}
