/*
 * Feed entry that shows an error message resource and an optional button resource. It carries a
 * random UUID id, but it is compared and hashed only by those two resource values.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.teltenia.mcs.data_layer.enums.FeedType
import java.util.Objects
import java.util.UUID

class FeedErrorSeparator(val errorRes: Int, val buttonRes: Int? = null) : FeedModel {

    private val id: String = UUID.randomUUID().toString()

    override fun getId(): String = id
    override fun getType(): FeedType = FeedType.ERROR_SEPARATOR

    /**
     * The id is left out of equality, so two separators with the same resources are equal even
     * though their ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FeedErrorSeparator) return false
        return this.errorRes == other.errorRes && this.buttonRes == other.buttonRes
    }

    override fun hashCode(): Int {
        return Objects.hash(errorRes, buttonRes)
    }
}
