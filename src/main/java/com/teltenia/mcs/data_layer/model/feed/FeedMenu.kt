/*
 * Feed entry that wraps a list of menu items. It has a random UUID id, and its equality and hash
 * depend only on the list contents.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.teltenia.mcs.data_layer.enums.FeedType
import java.util.Objects
import java.util.UUID

class FeedMenu(val items: List<FeedMenuItem>) : FeedModel {

    private val id: String = UUID.randomUUID().toString()

    override fun getId(): String = id
    override fun getType(): FeedType = FeedType.MENU

    /**
     * List equality compares elements with FeedMenuItem.equals, which ignores item ids.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FeedMenu) return false
        return this.items == other.items
    }

    override fun hashCode(): Int {
        return Objects.hash(items)
    }
}
