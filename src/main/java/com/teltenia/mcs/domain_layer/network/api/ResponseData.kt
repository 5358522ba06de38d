/*
 * Gson model of one chat reply: an assistant flag, a model title, a dialog id and a nested
 * MessageDetails object, each bound to a fixed JSON key that stays the same even if the property
 * is renamed.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseData(
    @Expose @SerializedName("isAssistant") val isAssistant: Boolean,
    @Expose @SerializedName("modelTitle") val modelTitle: String,
    @Expose @SerializedName("dialogId") val dialogId: String,
    @Expose @SerializedName("message") val message: MessageDetails
)
