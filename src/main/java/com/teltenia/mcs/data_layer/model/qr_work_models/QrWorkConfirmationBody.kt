/*
 * Holds the JSON body for confirming work reached by QR code, keyed by order number and employee.
 */
package com.teltenia.mcs.data_layer.model.qr_work_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only orderNumber and employeeTabNumber are required, and operationNumber and rejectReasonId
 * default to null, so they are dropped from the output unless the Gson instance serializes nulls.
 */
data class QrWorkConfirmationBody(
    @SerializedName("orderNumber")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var orderNumber: String,
    @SerializedName("operationNumber")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var operationNumber: String? = null,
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
