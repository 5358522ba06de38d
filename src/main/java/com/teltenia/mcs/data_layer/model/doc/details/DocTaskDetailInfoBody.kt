/*
 * Wraps a document task detail response with nullable ok and warning flags, plus the optional
 * detail payload in value.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTaskDetailInfoBody(
    @Expose
    @SerializedName("ok")
    val isOk: Boolean? = null,
    @Expose
    @SerializedName("warning")
    val isWarning: Boolean? = null,
    @Expose
    @SerializedName("value")
    val value: DocTaskDetailBody? = null,
)
