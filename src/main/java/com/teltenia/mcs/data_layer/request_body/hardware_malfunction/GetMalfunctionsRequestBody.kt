/*
 * Wraps malfunction search requests in a list that Gson serializes under the JSON key "ROW".
 */
package com.teltenia.mcs.data_layer.request_body.hardware_malfunction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetMalfunctionsRequestBody {
    @Expose
    @SerializedName("ROW")
    var row = emptyList<GetMalfunctionsRequest>()
}
