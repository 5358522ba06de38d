/*
 * Serializable news search filter whose fields Gson maps to matching JSON names. Its toString
 * returns that JSON instead of a field list.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedNewsFilter : Serializable {
    @Expose
    @SerializedName("searchText")
    var searchText: String? = null

    @Expose
    @SerializedName("searchTag")
    var searchTag: String? = null

    @Expose
    @SerializedName("rubricIds")
    var rubricIds: List<Long>? = null

    /**
     * The boolean flags default to false and always appear in Gson output, while null fields are
     * left out by default.
     */
    @Expose
    @SerializedName("isCommunityRepostInNews")
    var isCommunityRepostInNews: Boolean = false

    @Expose
    @SerializedName("isBlogRepostInNews")
    var isBlogRepostInNews: Boolean = false

    @Expose
    @SerializedName("isAppointmentInNews")
    var isAppointmentInNews: Boolean = false

    @Expose
    @SerializedName("fromDate")
    var fromDate: Long? = null

    @Expose
    @SerializedName("toDate")
    var toDate: Long? = null

    /**
     * Creates a new Gson on each call; a plain Gson() does not act on the Expose annotations.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
