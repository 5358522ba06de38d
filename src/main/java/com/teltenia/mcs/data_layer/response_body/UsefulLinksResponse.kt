/*
 * Holds a list of useful links with its items_count, both null when their keys are absent, and
 * prints both fields in toString.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import java.io.Serializable

class UsefulLinksResponse : Serializable {
    @SerializedName("items")
    @Expose
    var items: List<UsefulLinkModel>? = null

    @SerializedName("items_count")
    @Expose
    var itemsCount: Int? = null

    override fun toString(): String {
        return "UsefulLinksResponse(itemsCount=$itemsCount, items=$items)"
    }
}
