/*
 * Wraps a reply about a discrepancy: a DiscrepancyModel read from the JSON key
 * "discrepancyRequestData" into discrepancyData, plus a message and a success flag, all nullable.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseDiscrepancyStatusModel(
    @Expose
    @SerializedName("discrepancyRequestData") val discrepancyData: DiscrepancyModel? = null,
    @Expose
    @SerializedName("message") val message: String? = null,
    @Expose
    @SerializedName("successful") val successful: Boolean? = null
)
