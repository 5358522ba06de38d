/*
 * Gson maps a response's items_count into maxResult and its items array into a ZniModel list.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZniAllModel (
    @Expose @SerializedName("items_count") val maxResult: Int,
    @Expose @SerializedName("items") val data: List<ZniModel>
)
