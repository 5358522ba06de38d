/*
 * Maps the upper-case JSON keys AUTHOR, TDLINE and STATUS onto nullable mutable properties; any
 * missing key leaves its property null.
 */
package com.teltenia.mcs.data_layer.response_body.hardware_malfunction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAdditionalInformationResponse {
    @SerializedName("AUTHOR")
    @Expose
    var author: String? = null
    @SerializedName("TDLINE")
    @Expose
    var detailedText: String? = null
    @SerializedName("STATUS")
    @Expose
    var status: String? = null
}
