/*
 * Gson-mapped wrapper for a document task details response: an ok flag, a warning flag and an
 * optional body.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskDetailsModel(
    @Expose @SerializedName("ok") val isOk: Boolean? = null,
    @Expose @SerializedName("warning") val isWarning: Boolean? = null,
    @Expose @SerializedName("value") val value: DocTaskDetailsBodyModel? = null,
)
