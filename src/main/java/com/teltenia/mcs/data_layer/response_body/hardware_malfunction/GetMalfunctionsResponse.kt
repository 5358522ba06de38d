/*
 * Reads the ROW array into a list of MalfunctionRequest; with ROW absent, the default empty list
 * remains.
 */
package com.teltenia.mcs.data_layer.response_body.hardware_malfunction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.hardware_malfunction.MalfunctionRequest

class GetMalfunctionsResponse {
    @SerializedName("ROW")
    @Expose
    val row: List<MalfunctionRequest> = emptyList()
}
