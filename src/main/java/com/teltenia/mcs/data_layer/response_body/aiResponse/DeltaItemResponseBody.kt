/*
 * Holds the role and text piece found in MessageItemResponseBody.delta.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.UserType

/**
 * Gson turns the JSON "role" value into a UserType constant, so a value matching no constant
 * leaves role null.
 */
data class DeltaItemResponseBody(
    @Expose
    @SerializedName("role")
    val role: UserType,
    @Expose
    @SerializedName("content")
    val content: String,
)
