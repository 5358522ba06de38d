/*
 * Gson body with a single isFavorite flag, set once through the constructor.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewPostFavoriteRequest(
    @SerializedName("isFavorite")
    @Expose
    private val isFavorite: Boolean
)
