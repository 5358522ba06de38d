/*
 * Carries only a removed entity's id, which may be null but has no default value.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.status

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemovedEntityModel(
    @Expose
    @SerializedName("id")
    val id: Long?
)
