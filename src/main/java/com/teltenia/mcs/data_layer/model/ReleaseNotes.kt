/*
 * Serializable Gson model that carries a build number, which stays null when the JSON has no
 * buildNumber.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReleaseNotes : Serializable {
    @SerializedName("buildNumber")
    @Expose
    var buildNumber: Int? = null
}
