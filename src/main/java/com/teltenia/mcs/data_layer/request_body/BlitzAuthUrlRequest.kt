/*
 * Gson request body that pairs a caller-supplied software id with two fixed values, a software
 * statement and a device type, each under a key taken from the companion constants.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BlitzAuthUrlRequest(
    @Expose
    @SerializedName(SOFTWARE_ID)
    private val softwareId: String
) {

    @Expose
    @SerializedName(SOFTWARE_STATEMENT)
    private val softwareStatement: String = "<SOFTWARE_STATEMENT>"

    /**
     * No constructor parameter sets this, so every instance sends "android_phone".
     */
    @Expose
    @SerializedName(DEVICE_TYPE)
    private val deviceType: String = "android_phone"

    companion object {
        const val SOFTWARE_ID = "software_id"
        const val SOFTWARE_STATEMENT = "software_statement"
        const val DEVICE_TYPE = "device_type"
    }
}
