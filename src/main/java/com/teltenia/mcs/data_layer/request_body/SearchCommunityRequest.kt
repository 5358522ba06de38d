/*
 * Community search body with an optional subjectId, a page that starts at 1, and a non-null
 * FeedCommunitiesFilter that holds the search text.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.feed.FeedCommunitiesFilter

class SearchCommunityRequest {

    companion object {
        /*
            Условие валидации запросов поиска. Запрос считается валидным, если его минимальная длина
            не менее двух символов
         */
        private const val MIN_SEARCH_LENGTH = 2
    }

    @SerializedName("subjectId")
    @Expose
    var subjectId: String? = null

    @SerializedName("page")
    @Expose
    var page: Int? = 1

    @SerializedName("filter")
    @Expose
    var filter: FeedCommunitiesFilter = FeedCommunitiesFilter()

    /**
     * Follows the same two-character rule as blog search: a null search text counts as length 0
     * and fails.
     */
    fun isValid(): Boolean {
        return (filter.getSearchText()?.length ?: 0) >= MIN_SEARCH_LENGTH
    }
}
