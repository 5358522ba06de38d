/*
 * Wraps a generic item list with an optional total count, mapped from JSON; items default to
 * empty.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataWithCountModel <T>(

    @Expose
    @SerializedName("totalCount")
    val totalCount: Int? = null,

    @Expose
    @SerializedName("items")
    val items: List<T> = emptyList()

)
