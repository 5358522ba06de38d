/*
 * Serializable categories of feed search entries: titles, recent requests, posts, communities,
 * blogs.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class FeedSearchType : Serializable {
    MAIN_TITLE,
    GROUP_TITLE,
    RECENT_REQUEST,
    POST,
    COMMUNITY,
    BLOG
}
