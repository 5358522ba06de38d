/*
 * Reads the version string from JSON, which is null when the key is absent.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VersionResponse {
    @SerializedName("version")
    @Expose
    var version: String? = null
}
