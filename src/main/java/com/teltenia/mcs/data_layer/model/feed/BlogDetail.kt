/*
 * Extends the blog preview with a community count that Gson reads from the "countCommunities" JSON
 * field; it stays null when the key is absent.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlogDetail : BlogPreview() {
    @SerializedName("countCommunities")
    @Expose
    var countCommunities: Int? = null
}
