/*
 * Request body serialized by Gson, with four exposed fields written under JSON keys equal to their
 * names: tplnr, description, pernr as an integer, and ingrp.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddHardwareReportBody(
    @Expose
    @SerializedName("tplnr")
    val tplnr: String,
    @Expose
    @SerializedName("description")
    val description: String,
    @Expose
    @SerializedName("pernr")
    val pernr: Int,
    @Expose
    @SerializedName("ingrp")
    val ingrp: String
)
