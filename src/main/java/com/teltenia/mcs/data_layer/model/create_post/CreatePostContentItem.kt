/*
 * Contract for post-creation list entries: an optional id, a view-holder type, and required
 * equality.
 */
package com.teltenia.mcs.data_layer.model.create_post

import com.teltenia.mcs.presentation_layer.view_holder.CreatePostContentVH

interface CreatePostContentItem {
    val id: String?
    val type: CreatePostContentVH.Type

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
