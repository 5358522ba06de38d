/*
 * Parses a post's type string into a kind and groups the kinds by origin. Each predicate treats a
 * repost as part of the same family as its source kind, so isNews, isBlogPost and isCommunityPost
 * are true for both the post and its repost.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class PostType : Serializable {

    NEWS,
    REPOST_NEWS,
    APPOINTMENT,
    COMMUNITY_POST,
    REPOST_COMMUNITY,
    BLOG_POST,
    REPOST_BLOG,
    UNKNOWN;

    companion object {
        /**
         * "community" and "blog" map to COMMUNITY_POST and BLOG_POST; null or unknown strings give
         * UNKNOWN, for which every predicate below is false.
         */
        fun getType(str: String?): PostType {
            return when (str) {
                "news" -> NEWS
                "repost_news" -> REPOST_NEWS
                "appointment" -> APPOINTMENT
                "community" -> COMMUNITY_POST
                "repost_community" -> REPOST_COMMUNITY
                "blog" -> BLOG_POST
                "repost_blog" -> REPOST_BLOG
                else -> UNKNOWN
            }
        }

    }

    fun isRepost(): Boolean {
        return this == REPOST_NEWS || this == REPOST_COMMUNITY || this == REPOST_BLOG
    }

    fun isBlogPost(): Boolean {
        return this == BLOG_POST || this == REPOST_BLOG
    }

    fun isCommunityPost(): Boolean {
        return this == COMMUNITY_POST || this == REPOST_COMMUNITY
    }

    fun isNews(): Boolean {
        return this == NEWS || this == REPOST_NEWS
    }

    fun isAppointment(): Boolean {
        return this == APPOINTMENT
    }
}
