/*
 * Gson body pairing a nullable id with an isFavorite flag, both fixed at construction.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostFavoriteRequest(
    @SerializedName("id")
    @Expose
    private val id: String?,
    @SerializedName("isFavorite")
    @Expose
    private val isFavorite: Boolean
)
