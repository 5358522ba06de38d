package com.teltenia.mcs.data_layer.request_body.hardware_malfunction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One malfunction request whose additional information is asked for, by its number.
 */
class GetAdditionalInformationRequest : Serializable {
    @Expose
    @SerializedName("number")
    var number: String? = null
}
