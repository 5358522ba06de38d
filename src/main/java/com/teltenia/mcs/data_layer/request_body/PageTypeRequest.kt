/*
 * Gson body with a nullable page number and type string, both fixed at construction.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageTypeRequest(
    @SerializedName("page")
    @Expose
    private val page: Int?,
    @SerializedName("type")
    @Expose
    private val type: String?
)
