/*
 * Gson fills one message part: its index, the "finish_reason" flag and the nested
 * DeltaItemResponseBody with role and text.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * finishReason is a Boolean read from the snake-case "finish_reason" key, unlike the camel-case
 * keys in the other classes here.
 */
data class MessageItemResponseBody(
    @Expose
    @SerializedName("finish_reason")
    val finishReason: Boolean,
    @Expose
    @SerializedName("index")
    val index: Int,
    @Expose
    @SerializedName("delta")
    val delta: DeltaItemResponseBody,
)
