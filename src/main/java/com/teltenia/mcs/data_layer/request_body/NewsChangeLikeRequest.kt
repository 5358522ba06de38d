/*
 * Gson body with a single isLiked flag, set once through the constructor.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsChangeLikeRequest(
    @SerializedName("isLiked")
    @Expose
    private val isLiked: Boolean
)
