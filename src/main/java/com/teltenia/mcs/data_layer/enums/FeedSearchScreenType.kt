/*
 * Serializable marker of which of five feed search screens applies.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class FeedSearchScreenType : Serializable {
    FEED,
    ALL,
    NEWS,
    COMMUNITY,
    BLOG
}
