/*
 * Contract for post detail items: an id, a type and equality.
 */
package com.teltenia.mcs.data_layer.model.post_detail

interface PostItem {
    val postItemId: Any?
    val postItemType: PostItemType

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
