package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchFeedRequest {

    companion object{
        /*
            Условие валидации запросов поиска. Запрос считается валидным, если его минимальная длина
            не менее трех символов
         */
        private const val MIN_SEARCH_LENGTH = 3
    }

    @SerializedName("search")
    @Expose
    var search: String = ""

    @SerializedName("fromDate")
    @Expose
    var fromDate: Long? = null

    @SerializedName("searchTag")
    @Expose
    var searchTag: String? = null

    @SerializedName("page")
    @Expose
    var page: Int? = 1

    /**
     * Only search is checked, so searchTag alone never makes the request valid; "abc" passes.
     */
    fun isValid(): Boolean {
        return search.length >= MIN_SEARCH_LENGTH
    }
}
