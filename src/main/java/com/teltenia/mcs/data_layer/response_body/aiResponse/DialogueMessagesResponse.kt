/*
 * Gson fills one stored message of a dialog, with the JSON "id" key stored in uuid.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike DeltaItemResponseBody, role here stays a plain String, so no enum conversion applies.
 */
data class DialogueMessagesResponse(
    @Expose
    @SerializedName("id")
    val uuid: String,
    @Expose
    @SerializedName("role")
    val role: String,
    @Expose
    @SerializedName("content")
    val content: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
)
