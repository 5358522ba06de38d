package com.teltenia.mcs.data_layer.model.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A coded reference value of a document task: its kind, type, subkind or status.
 */
data class DocKind(
    @SerializedName("code")
    @Expose
    val code: String?,
    @SerializedName("name")
    @Expose
    val name: String?
)
