/*
 * Wraps a CommunityPreview as a search result of type COMMUNITY, using the community's id as the
 * result id.
 */
package com.teltenia.mcs.data_layer.model.feed_search

import com.teltenia.mcs.data_layer.enums.FeedSearchType
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import java.util.Objects

class FeedSearchCommunity(val community: CommunityPreview) : FeedSearchModel {
    override fun getFeedSearchId(): String? {
        return community.communityId
    }

    override fun getFeedSearchType(): FeedSearchType {
        return FeedSearchType.COMMUNITY
    }

    /**
     * Two results are equal exactly when their wrapped communities are equal, and the hash is
     * built from that community alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FeedSearchCommunity) return false
        return community == other.community
    }

    override fun hashCode(): Int {
        return Objects.hash(community)
    }
}
