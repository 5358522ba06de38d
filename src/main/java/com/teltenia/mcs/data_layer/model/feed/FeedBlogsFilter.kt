/*
 * Carries an optional search text that Gson serializes under "searchText", and offers only a
 * getter and a setter for it.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedBlogsFilter : Serializable {
    @SerializedName("searchText")
    @Expose
    private var searchText: String? = null

    fun getSearchText(): String? {
        return searchText
    }

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }
}
