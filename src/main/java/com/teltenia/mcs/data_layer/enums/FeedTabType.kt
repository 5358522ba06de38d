/*
 * Five feed tabs with lowercase string keys, where getStringKey and getType convert in both
 * directions.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class FeedTabType : Serializable {
    ALL,
    NEWS,
    COMMUNITIES,
    BLOGS,
    FAVORITES;

    fun getStringKey(): String {
        return when (this) {
            ALL -> "all"
            NEWS -> "news"
            COMMUNITIES -> "communities"
            BLOGS -> "blogs"
            FAVORITES -> "favorites"
        }
    }

    companion object {
        /**
         * Takes a non-null String; "all" and any unmatched value, such as "News", map to ALL.
         */
        fun getType(type: String): FeedTabType {
            return when (type) {
                "news" -> NEWS
                "communities" -> COMMUNITIES
                "blogs" -> BLOGS
                "favorites" -> FAVORITES
                else -> ALL
            }
        }
    }
}
