/*
 * Gson-mapped executor position that pairs a gid with a display name, both nullable.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExecutorPositionModel(
    @Expose @SerializedName("gid") val gid: Int? = null,
    @Expose @SerializedName("name") val name: String? = null
)
