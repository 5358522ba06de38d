/*
 * Gson body pairing a nullable id with an isLiked flag, both fixed at construction.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsLikeRequest (
    @SerializedName("id")
    @Expose
    private val id: String?,

    @SerializedName("isLiked")
    @Expose
    private val isLiked: Boolean
)
