/*
 * Gson request body that pairs a socket id with message content, each under its fixed JSON key.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartChatMessageRequest(
    @Expose @SerializedName("socketId") val socketId: String,
    @Expose @SerializedName("content") val content: String
)
