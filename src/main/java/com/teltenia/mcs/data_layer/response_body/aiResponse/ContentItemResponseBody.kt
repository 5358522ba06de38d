/*
 * Gson fills one dialog summary from JSON, with the "dialogId" key stored in dialogUuid;
 * UserDialoguesResponse holds a page of these in its content.
 */
package com.teltenia.mcs.data_layer.response_body.aiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * createdAt is kept as the raw JSON string, with no date parsing in this class.
 */
data class ContentItemResponseBody(
    @Expose
    @SerializedName("dialogId")
    val dialogUuid: String,
    @Expose
    @SerializedName("initialMessage")
    val initialMessage: String,
    @Expose
    @SerializedName("model")
    val model: String,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String,
)
