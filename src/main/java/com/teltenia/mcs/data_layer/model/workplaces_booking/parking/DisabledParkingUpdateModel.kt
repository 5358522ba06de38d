/*
 * Holds a nullable list of Long ids, which Gson reads and writes under the parkingsDisabledIds
 * key.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.parking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DisabledParkingUpdateModel(
    @Expose
    @SerializedName("parkingsDisabledIds")
    val parkingsDisabledIds: List<Long>? = null

)
