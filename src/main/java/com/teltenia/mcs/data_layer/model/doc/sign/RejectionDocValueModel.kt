/*
 * Holds a cacheId and a data string, read from "value" in RejectionDocResponseModel and from
 * "valueCache" in RejectDocResponseModel.
 */
package com.teltenia.mcs.data_layer.model.doc.sign

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RejectionDocValueModel(
    @SerializedName("cacheId")
    @Expose
    val cacheId: String? = null,

    @SerializedName("data")
    @Expose
    val data: String? = null,
)
