package com.teltenia.mcs.data_layer.model.vaccination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's answer about the user's vaccination certificate: whether one is on file, and the
 * message and description shown after an upload.
 */
class VaccinationResponseModel {
    @Expose
    @SerializedName("certificateExists")
    var certificateExists: Boolean? = null

    @Expose
    @SerializedName("message")
    var message: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null
}
