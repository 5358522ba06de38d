/*
 * Holds the value part of a document action reply: whether SMS confirmation is needed, an integer
 * confirm key and an expiresIn count.
 */
package com.teltenia.mcs.data_layer.model.doc.sign

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocActionResponseValueModel(
    @SerializedName("need_sms_confirm")
    @Expose
    val needSmsConfirm: Boolean? = null,

    @SerializedName("confirm_key")
    @Expose
    val confirmKey: Int? = null,

    @SerializedName("expiresIn")
    @Expose
    val expiresIn: Long? = null,
)
