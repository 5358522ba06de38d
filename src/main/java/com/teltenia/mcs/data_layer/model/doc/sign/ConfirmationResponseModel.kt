/*
 * Gson-mapped confirmation reply: an ok flag, error text, a warning flag and the warning text
 * passed on from the service.
 */
package com.teltenia.mcs.data_layer.model.doc.sign

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so any key missing from the JSON leaves its
 * property null.
 */
data class ConfirmationResponseModel(
    @SerializedName("ok")
    @Expose
    val isOk: Boolean? = null,

    @SerializedName("errMsg")
    @Expose
    val errorMessage: String? = null,

    @SerializedName("warning")
    @Expose
    val isWarning: Boolean? = null,

    @SerializedName("warningFromService")
    @Expose
    val warningFromService: String? = null,
)
