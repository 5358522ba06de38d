/*
 * Gson maps the JSON keys isUnlimited and remainingTokenCount onto this immutable data class;
 * remainingTokenCount may be null.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserRemainingLimitInfoResponse(
    @Expose
    @SerializedName("isUnlimited")
    val isUnlimited: Boolean,
    @Expose
    @SerializedName("remainingTokenCount")
    val remainingTokenCount: Int?
)
