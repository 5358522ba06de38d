/*
 * Holds the JSON body for confirming a QR inspection, with Gson writing each property under the
 * key given in its @SerializedName.
 */
package com.teltenia.mcs.data_layer.model.qr_inspection_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Callers must pass functionalLocation and employeeTabNumber, while equipment and rejectReasonId
 * default to null, which Gson leaves out of its output unless nulls are serialized.
 */
data class QrInspectionConfirmationBody(
    @SerializedName("equipment")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var equipment: String? = null,
    @SerializedName("functionalLocation")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var functionalLocation: String,
    @SerializedName("employeeTabNumber")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var employeeTabNumber: String,
    @SerializedName("rejectReasonId")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var rejectReasonId: String? = null
)
