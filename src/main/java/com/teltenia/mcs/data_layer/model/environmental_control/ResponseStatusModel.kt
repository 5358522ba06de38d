/*
 * Wraps a reply about an act: an ActModel read from the "actData" key, plus a message and a
 * success flag, all nullable.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResponseStatusModel(
    @Expose
    @SerializedName("actData") val actData: ActModel? = null,
    @Expose
    @SerializedName("message") val message: String? = null,
    @Expose
    @SerializedName("successful") val successful: Boolean? = null
)
