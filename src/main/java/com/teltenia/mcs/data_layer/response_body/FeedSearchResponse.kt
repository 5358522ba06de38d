/*
 * Holds search results split into blogs, communities and news, with Gson filling each list from
 * the key of the same name.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.model.feed.PostPreview

/**
 * The lists are declared non-null, but Gson does not enforce Kotlin nullability, so a missing key
 * can leave one null.
 */
class FeedSearchResponse(
    @Expose
    @SerializedName(value = "blogList")
    var blogList: List<BlogPreview>,

    @Expose
    @SerializedName(value = "communityList")
    var communityList: List<CommunityPreview>,

    @Expose
    @SerializedName(value = "newsList")
    var newsList: List<PostPreview>,
)
