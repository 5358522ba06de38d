/*
 * Classifies feed entries into news, community and blog rows, plus menu, separator and unknown
 * rows. Community and blog rows split by list position: first, middle, last, or a lone first-last
 * item. getType turns a data key into the MIDDLE variant. getByViewHolderType then moves a
 * community or blog type to its positional variant. getStringKey collapses every positional
 * variant back to one key.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class FeedType : Serializable {
    NEWS,
    COMMUNITY_FIRST,
    COMMUNITY_MIDDLE,
    COMMUNITY_LAST,
    COMMUNITY_FIRST_LAST,
    BLOG_FIRST,
    BLOG_MIDDLE,
    BLOG_LAST,
    BLOG_FIRST_LAST,
    MENU,
    MENU_ITEM,
    TITLE_SEPARATOR,
    ERROR_SEPARATOR,
    UNKNOWN;

    /**
     * Only NEWS counts as a post; community and blog entries return false.
     */
    fun isPost(): Boolean {
        return when (this) {
            NEWS -> true
            else -> false
        }
    }

    fun isCommunity() = this == COMMUNITY_FIRST || this == COMMUNITY_MIDDLE
            || this == COMMUNITY_LAST || this == COMMUNITY_FIRST_LAST

    fun isBlog() = this == BLOG_FIRST || this == BLOG_MIDDLE
            || this == BLOG_LAST || this == BLOG_FIRST_LAST


    /**
     * MENU, both separators and UNKNOWN give an empty string.
     */
    fun getStringKey(): String {
        return when {
            this == NEWS -> "news"
            this.isBlog() -> "blog"
            this.isCommunity() -> "community"
            else -> ""
        }
    }

    /**
     * Types other than blog or community come back unchanged whatever the position; for example,
     * BLOG_MIDDLE with LAST gives BLOG_LAST.
     */
    fun getByViewHolderType(type: ViewHolderType): FeedType {
        return when {
            isBlog() -> {
                when (type) {
                    ViewHolderType.FIRST -> BLOG_FIRST
                    ViewHolderType.MIDDLE -> BLOG_MIDDLE
                    ViewHolderType.LAST -> BLOG_LAST
                    ViewHolderType.FIRST_LAST -> BLOG_FIRST_LAST
                }
            }
            isCommunity() -> {
                when (type) {
                    ViewHolderType.FIRST -> COMMUNITY_FIRST
                    ViewHolderType.MIDDLE -> COMMUNITY_MIDDLE
                    ViewHolderType.LAST -> COMMUNITY_LAST
                    ViewHolderType.FIRST_LAST -> COMMUNITY_FIRST_LAST
                }
            }
            else -> {return this}
        }
    }

    companion object {
        fun getType(type: String?): FeedType {
            return when(type){
                "news" -> NEWS
                "community" -> COMMUNITY_MIDDLE
                "blog" -> BLOG_MIDDLE
                else -> {
                    UNKNOWN
                }
            }
        }
    }
}
