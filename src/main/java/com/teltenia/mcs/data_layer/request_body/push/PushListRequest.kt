/*
 * Data class body for a paged call, with page under "page" defaulting to 0 and an optional
 * serviceCode defaulting to null.
 */
package com.teltenia.mcs.data_layer.request_body.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushListRequest (
        @SerializedName(value = "page")
        @Expose
        val page: Int? = 0,
        @SerializedName(value = "serviceCode")
        @Expose
        val serviceCode: String? = null)
