/*
 * Gson-mapped holder that pairs a push token with a device id under the keys token and deviceId;
 * both stay null until set.
 */
package com.teltenia.mcs.data_layer.request_body.push

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Registers this device's Firebase token for pushes.
 */
class FirebasePushRequest : Serializable {
    @Expose
    @SerializedName("token")
    var token: String? = null

    @Expose
    @SerializedName("deviceId")
    var deviceId: String? = null
}
