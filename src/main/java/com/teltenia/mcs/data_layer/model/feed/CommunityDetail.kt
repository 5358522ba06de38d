/*
 * Extends the community preview with whether a post may be created in it, read from the
 * "isAvailableToCreatePost" JSON field.
 */
package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunityDetail : CommunityPreview() {
    @SerializedName("isAvailableToCreatePost")
    @Expose
    var isAvailableToCreatePost: Boolean? = null
}
