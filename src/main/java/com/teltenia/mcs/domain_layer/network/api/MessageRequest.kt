/*
 * Gson body carrying message content with a socket id and an optional dialog id; Gson's default
 * settings omit a null dialogId.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageRequest(
    @Expose
    @SerializedName("dialogId")
    val dialogId: String?,
    @Expose
    @SerializedName("socketId")
    val socketId: String,
    @Expose
    @SerializedName("content")
    val content: String,
)
