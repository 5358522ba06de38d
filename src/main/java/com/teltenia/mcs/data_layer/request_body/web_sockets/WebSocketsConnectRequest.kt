/*
 * Serializable message body with three mutable strings under "msgType", "deviceType" and
 * "deviceId". msgType and deviceType default to fixed values, and deviceId defaults to an empty
 * string.
 */
package com.teltenia.mcs.data_layer.request_body.web_sockets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WebSocketsConnectRequest(
        @SerializedName(value = "msgType")
        @Expose
        var msgType: String = "connect_mobile_socket",
        @SerializedName(value = "deviceType")
        @Expose
        var deviceType: String = "android",
        @SerializedName(value = "deviceId")
        @Expose
        var deviceId: String = "") : Serializable
