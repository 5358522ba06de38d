/*
 * Gson-mapped result of decoding a QR code: an action type string with optional booking and
 * workplace payloads, each left null when its JSON key is missing.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QrCodeDecodedModel(
    @Expose
    @SerializedName("actionType")
    val actionType: String? = null,

    @Expose
    @SerializedName("extraDataWorkplaceReservation")
    val extraDataWorkplaceReservation: BookingModel? = null,

    @Expose
    @SerializedName("objectData")
    val objectData: WorkplaceModel? = null
)
