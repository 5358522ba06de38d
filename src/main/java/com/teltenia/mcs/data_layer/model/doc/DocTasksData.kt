/*
 * Top-level response that Gson fills: ok and warning flags, plus the task payload under value.
 */
package com.teltenia.mcs.data_layer.model.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DocTasksData(
    @SerializedName("ok") @Expose val ok: Boolean,
    @SerializedName("warning") @Expose val warning: Boolean,
    @SerializedName("value") @Expose val value: DocTasksInfo,
)
