/*
 * Gson target for a sign payload: whether SMS confirmation is needed, an integer confirm key and
 * expiresIn, each null when missing.
 */
package com.teltenia.mcs.data_layer.model.doc.sign

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SignResponseValueModel(
    @SerializedName("need_sms_confirm")
    @Expose
    val needSmsConfirm: Boolean? = null,
    @SerializedName("confirm_key")
    @Expose
    val confirmKey: Int? = null,
    @SerializedName("expiresIn")
    @Expose
    val expiresIn: Long? = null
)
