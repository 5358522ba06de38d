/*
 * Gson model pairing an event name string with a list of data items, read from the keys event and
 * data.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @Expose
    @SerializedName("event")
    val event: String,
    @Expose
    @SerializedName("data")
    val data: List<ResponseData>
)
