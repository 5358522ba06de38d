/*
 * Wraps the JSON "popularMessages" array as a list of strings.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The list keeps the order of the JSON array.
 */
data class DialoguePopularMessagesResponse(
    @Expose
    @SerializedName("popularMessages")
    val popularMessages: List<String>,
)
