package com.teltenia.mcs.data_layer.model.useful_links

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A useful link, or a topic grouping the links in [children]; [sort] orders the links.
 */
class UsefulLinkModel : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @Expose
    @SerializedName("linkUrl")
    var linkUrl: String? = null

    @Expose
    @SerializedName("sort")
    var sort: Int? = null

    @Expose
    @SerializedName("children")
    var children: List<UsefulLinkModel>? = null
}
