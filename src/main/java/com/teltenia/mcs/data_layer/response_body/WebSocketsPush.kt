/*
 * Maps a push payload with title and body strings and a nested message object read as
 * PushMessageData; each field is null when its key is absent.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData

class WebSocketsPush {

    @SerializedName("body")
    @Expose
    val body: String? = null

    @SerializedName("message")
    @Expose
    val message: PushMessageData? = null

    @SerializedName("title")
    @Expose
    val title: String? = null

}
