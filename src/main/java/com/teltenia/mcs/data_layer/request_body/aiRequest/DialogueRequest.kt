/*
 * Data class body for sending content to a dialog. The Kotlin names dialogUuid and socketUuid are
 * sent as dialogId and socketId, and only dialogUuid may be null.
 */
package com.teltenia.mcs.data_layer.request_body.aiRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DialogueRequest(
    @SerializedName(value = "dialogId")
    @Expose
    val dialogUuid:String?,
    @SerializedName(value = "socketId")
    @Expose
    val socketUuid:String,
    @SerializedName(value = "content")
    @Expose
    val content:String
)
