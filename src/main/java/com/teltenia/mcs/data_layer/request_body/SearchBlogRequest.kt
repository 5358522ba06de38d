/*
 * Blog search body: bitrixUserId, fromDate and type are optional, and the search text lives inside
 * the FeedBlogsFilter, which is never null. isValid decides from that text alone whether the
 * search should be sent.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.feed.FeedBlogsFilter

class SearchBlogRequest {

    companion object {
        /*
            Условие валидации запросов поиска. Запрос считается валидным, если его минимальная длина
            не менее двух символов
         */
        private const val MIN_SEARCH_LENGTH = 2
    }

    @SerializedName("bitrixUserId")
    @Expose
    var bitrixUserId: String? = null

    @SerializedName("fromDate")
    @Expose
    var fromDate: Long? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("filter")
    @Expose
    var filter: FeedBlogsFilter = FeedBlogsFilter()

    /**
     * A null search text counts as length 0, so null, empty or one-character text fails; "ab"
     * gives 2 >= 2 and passes.
     */
    fun isValid(): Boolean {
        return (filter.getSearchText()?.length ?: 0) >= MIN_SEARCH_LENGTH
    }
}
