/*
 * Gson model for one streamed message chunk: a finish flag, its index and a delta payload, read
 * from their JSON keys.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageDetails(
    @Expose
    @SerializedName("finish_reason")
    val finishReason: Boolean,
    @Expose
    @SerializedName("index")
    val index: Int,
    @Expose
    @SerializedName("delta")
    val delta: Delta
)
