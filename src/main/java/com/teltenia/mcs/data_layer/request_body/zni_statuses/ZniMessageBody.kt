/*
 * Gson request body for a message with HTML, plain-text and key-issue fields and a recipient
 * username.
 */
package com.teltenia.mcs.data_layer.request_body.zni_statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers set only the parts they need.
 */
data class ZniMessageBody(
        @Expose
        @SerializedName(value = "htmlBody")
        val htmlBody: String? = null,
        @Expose
        @SerializedName("keyIssues")
        val keyIssues: String? = null,
        @Expose
        @SerializedName("textBody")
        val textBody: String? = null,
        @Expose
        @SerializedName("toUsername")
        val toUsername: String? = null
)
