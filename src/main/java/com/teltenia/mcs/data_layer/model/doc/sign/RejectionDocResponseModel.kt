/*
 * Maps a rejection-document reply: ok and warning flags, error text, a string document id and a
 * RejectionDocValueModel nested under "value".
 */
package com.teltenia.mcs.data_layer.model.doc.sign

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The nested value uses the same type that RejectDocResponseModel reads from its valueCache key.
 */
data class RejectionDocResponseModel(
    @SerializedName("ok")
    @Expose
    val isOk: Boolean? = null,

    @SerializedName("errMsg")
    @Expose
    val errMsg: String? = null,

    @SerializedName("warning")
    @Expose
    val isWarning: Boolean ? = null,

    @SerializedName("docId")
    @Expose
    val docId: String? = null,

    @SerializedName("value")
    @Expose
    val value : RejectionDocValueModel? = null,
)
