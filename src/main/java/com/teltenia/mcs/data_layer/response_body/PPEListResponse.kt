/*
 * Wraps the ppeList JSON array, which stays an empty list when the key is absent.
 */
package com.teltenia.mcs.data_layer.response_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.ppe.PPEModel

class PPEListResponse {
    @SerializedName("ppeList")
    @Expose
    var ppeList: List<PPEModel> = listOf()
}
