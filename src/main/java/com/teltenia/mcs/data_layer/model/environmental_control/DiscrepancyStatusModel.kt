/*
 * Holds a discrepancy status as a nullable id and title, read by Gson from the "id" and "title"
 * keys.
 */
package com.teltenia.mcs.data_layer.model.environmental_control

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DiscrepancyStatusModel(
    @Expose
    @SerializedName("id") val id: Long? = null,
    @Expose
    @SerializedName("title") val title: String? = null
)
