/*
 * Wraps the ROW object of the response; row stays null when ROW is absent.
 */
package com.teltenia.mcs.data_layer.response_body.hardware_malfunction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetAdditionalInformationResponseBody {
    @SerializedName("ROW")
    @Expose
    var row: GetAdditionalInformationResponse? = null
}
