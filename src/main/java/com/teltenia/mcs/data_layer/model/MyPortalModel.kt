/*
 * Gson model for a portal URL; Expose keeps it when Gson excludes unannotated fields.
 */
package com.teltenia.mcs.data_layer.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyPortalModel(
    @Expose
    @SerializedName("myPortalUrl")
    var myPortalUrl: String? = null
)
