/*
 * Body carrying one immutable boolean that Gson writes out under "isFavorite".
 */
package com.teltenia.mcs.data_layer.request_body.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChangeServiceFavoriteRequest(
        @SerializedName("isFavorite")
        @Expose
        val isFavorite: Boolean)
