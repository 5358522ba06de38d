/*
 * Carries the search screen's settings as a Serializable in the fragment arguments: screen type,
 * optional community subject, starting search text and bottom-navigation flag.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search

import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import java.io.Serializable

data class FeedSearchConfig(
    val feedSearchScreenType: FeedSearchScreenType,
    val communitySubject: CommunitySubject?,
    val searchRequest: String = "",
    val withBottomNav: Boolean = true,
) : Serializable
