/*
 * Describes a protective-equipment issue point from the server, and tells callers whether both
 * coordinates and a phone number are present.
 */
package com.teltenia.mcs.data_layer.model.ppe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A place where protective equipment is issued.
 */
class PPEWarehouse : Serializable {
    @Expose
    @SerializedName("placeOfIssue")
    var placeOfIssue: String? = null

    @Expose
    @SerializedName("schedule")
    var schedule: String? = null

    @Expose
    @SerializedName("inventoryDate")
    var inventoryDate: String? = null

    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null

    @Expose
    @SerializedName("latitude")
    var latitude: Double? = null

    @Expose
    @SerializedName("longitude")
    var longitude: Double? = null

    /**
     * Both coordinates are needed; a point with only one counts as having none.
     */
    fun hasCoordinates(): Boolean = latitude != null && longitude != null

    /**
     * A null, empty or whitespace-only number counts as missing.
     */
    fun hasPhoneNumber(): Boolean = !phoneNumber.isNullOrBlank()
}
