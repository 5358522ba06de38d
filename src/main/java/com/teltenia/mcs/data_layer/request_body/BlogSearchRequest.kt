/*
 * Mutable search body that Gson writes as "page" and "filter", starting at page 1 with a freshly
 * built FeedBlogsFilter.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.feed.FeedBlogsFilter

class BlogSearchRequest {

    @Expose
    @SerializedName("page")
    var page: Int?=1

    @Expose
    @SerializedName("filter")
    var filter: FeedBlogsFilter = FeedBlogsFilter()
}
