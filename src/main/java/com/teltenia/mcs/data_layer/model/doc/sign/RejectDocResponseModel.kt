/*
 * Maps a reject-document reply: ok and warning flags and error text, plus a
 * DocActionResponseValueModel under "value" and a RejectionDocValueModel under "valueCache".
 */
package com.teltenia.mcs.data_layer.model.doc.sign

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Either nested object stays null when its key is absent, so callers must check both before
 * reading them.
 */
data class RejectDocResponseModel(
    @SerializedName("ok")
    @Expose
    val isOk: Boolean? = null,

    @SerializedName("errMsg")
    @Expose
    val errMsg: String? = null,

    @SerializedName("warning")
    @Expose
    val isWarning: Boolean? = null,

    @SerializedName("value")
    @Expose
    val value: DocActionResponseValueModel? = null,

    @SerializedName("valueCache")
    @Expose
    val valueCache: RejectionDocValueModel? = null,
)
