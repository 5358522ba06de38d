/*
 * Wraps the single "warning" string of a JSON object for Gson to fill.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DialogueWarningResponse(
    @Expose
    @SerializedName("warning")
    val warning: String,
)
