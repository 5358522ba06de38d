/*
 * Gson request body for community posts: communityId, fromDate and type stay null until a caller
 * sets them, while filter starts as a fresh FeedCommunitiesFilter so it is never null.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.feed.FeedCommunitiesFilter

class InfoCommunityPostsRequest {

    @SerializedName("communityId")
    @Expose
    var communityId: String? = null

    @SerializedName("fromDate")
    @Expose
    var fromDate: Long? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("filter")
    @Expose
    var filter: FeedCommunitiesFilter = FeedCommunitiesFilter()
}
