/*
 * Gson fills one item of the DialogueResponse.data array: a message part tagged with its dialog,
 * model title and whether the assistant sent it.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "dialogId" key lands in dialogUuid, and message nests MessageItemResponseBody, which in turn
 * nests the delta text.
 */
data class DataItemResponseBody(
    @Expose
    @SerializedName("isAssistant")
    val isAssistant: Boolean,
    @Expose
    @SerializedName("modelTitle")
    val modelTitle: String,
    @Expose
    @SerializedName("dialogId")
    val dialogUuid: String,
    @Expose
    @SerializedName("message")
    val message: MessageItemResponseBody,
)
