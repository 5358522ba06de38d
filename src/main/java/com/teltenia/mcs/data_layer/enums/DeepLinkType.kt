/*
 * Serializable set of five content kinds a deep link targets.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class DeepLinkType : Serializable {
    NEWS,
    SURVEY,
    COMMUNITY,
    COMMUNITY_POST,
    BLOG_POST
}
