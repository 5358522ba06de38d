/*
 * Gson-mapped signing method: a code and a name, read from the sign_code and sign_name keys.
 */
package com.teltenia.mcs.data_layer.model.doc.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SigningMethodModel(
    @Expose @SerializedName("sign_code") val signCode: String,
    @Expose @SerializedName("sign_name") val signName: String
)
