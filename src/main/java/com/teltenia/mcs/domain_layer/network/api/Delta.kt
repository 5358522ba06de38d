/*
 * Gson model holding a role string and a content string, mapped to the JSON keys role and content.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Delta(
    @SerializedName("role")
    @Expose
    val role: String,
    @SerializedName("content")
    @Expose
    val content: String
)
