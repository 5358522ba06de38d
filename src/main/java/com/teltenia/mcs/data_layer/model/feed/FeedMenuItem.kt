/*
 * Feed menu entry with a caller-supplied id, an icon resource and a title resource. The companion
 * defines fixed string constants alongside it.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.teltenia.mcs.data_layer.enums.FeedType
import java.util.Objects

class FeedMenuItem(
        private val id: String,
        val iconRes: Int,
        val titleRes: Int
) : FeedModel {

    companion object {
        const val COMMUNITIES_CONTROL = "communities_control"
        const val FAVORITE_BLOG = "favorite_blog"
        const val FAVORITE_POSTS = "favorite_posts"
        const val FAVORITE_COMMUNITIES = "favorite_communities"
        const val ALL_BLOG = "all_blog"
        const val ALL_POSTS = "all_posts"
        const val ALL_COMMUNITIES = "all_communities"
    }
    override fun getId(): String = id
    override fun getType(): FeedType = FeedType.MENU_ITEM

    /**
     * The id is left out of equality and hash. Two items built with the same icon and title
     * resources compare equal even when their ids differ, for example ALL_POSTS and
     * FAVORITE_POSTS.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FeedMenuItem) return false
        return this.iconRes == other.iconRes && this.titleRes == other.titleRes
    }

    override fun hashCode(): Int {
        return Objects.hash(iconRes, titleRes)
    }

}
