/*
 * Gson fills an event envelope whose "data" array holds DataItemResponseBody items.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * event stays a raw string, and this class checks it against no fixed set of values.
 */
data class DialogueResponse(
    @Expose
    @SerializedName("event")
    val event: String,
    @Expose
    @SerializedName("data")
    val data: List<DataItemResponseBody>,
)
