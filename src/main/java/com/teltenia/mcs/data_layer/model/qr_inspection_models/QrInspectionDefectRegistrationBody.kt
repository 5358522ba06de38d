/*
 * Carries a defect registration request as JSON, each property sent under a key identical to its
 * name.
 */
package com.teltenia.mcs.data_layer.model.qr_inspection_models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QrInspectionDefectRegistrationBody(
    @SerializedName("tplnr")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var tplnr: String,
    @SerializedName("description")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var description: String,
    @SerializedName("pernr")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var pernr: String,
    @SerializedName("ingrp")
    @Expose(
        serialize = true,
        deserialize = true
    )
    var ingrp: String
)
