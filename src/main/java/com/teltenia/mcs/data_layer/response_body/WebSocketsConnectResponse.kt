/*
 * Maps a web socket message with its type, device type, result, error and a free-form data
 * payload.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WebSocketsConnectResponse {
    /**
     * Typed Any, so Gson fills it with maps, lists, strings, Doubles or booleans depending on the
     * JSON shape.
     */
    @SerializedName("data")
    @Expose
    val data: Any? = null

    @SerializedName("deviceType")
    @Expose
    val deviceType: String? = null

    @SerializedName("error")
    @Expose
    val error: String? = null

    @SerializedName("msgType")
    @Expose
    val msgType: String? = null

    @SerializedName("result")
    @Expose
    val result: String? = null
}
