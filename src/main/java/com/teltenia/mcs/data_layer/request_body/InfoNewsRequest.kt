/*
 * Gson request body for news: an optional fromDate Long and a FeedNewsFilter that starts as a new,
 * non-null instance.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.feed.FeedNewsFilter

class InfoNewsRequest {

    @SerializedName("fromDate")
    @Expose
    var fromDate: Long? = null

    @SerializedName("filter")
    @Expose
    var filter: FeedNewsFilter = FeedNewsFilter()
}
