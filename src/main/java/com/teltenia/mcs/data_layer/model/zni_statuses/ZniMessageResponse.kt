/*
 * Carries three optional success flags from a Gson-parsed reply, and each one is null when its key
 * is absent.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZniMessageResponse(
    @SerializedName("success")
    @Expose
    val success: Boolean? = null,

    @SerializedName("success_comment")
    @Expose
    val successComment: Boolean? = null,

    @SerializedName("success_notify")
    @Expose
    val successNotify: Boolean? = null
)
