/*
 * Holds the filter and paging fields of a malfunction search, each written by Gson under its own
 * uppercase JSON key. The filters are nullable strings left unset by default, while offset and
 * limit are strings defaulting to "1" and "10".
 */
package com.teltenia.mcs.data_layer.request_body.hardware_malfunction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetMalfunctionsRequest {
    @Expose
    @SerializedName("QMDAT")
    var dateFrom: String? = null

    @Expose
    @SerializedName("QMDAT_TO")
    var dateTo: String? = null

    @Expose
    @SerializedName("PLTXT")
    var equipmentSearch: String? = null

    @Expose
    @SerializedName("TDLINE")
    var descriptionSearch: String? = null

    @Expose
    @SerializedName("QMTXT")
    var textSearch: String? = null

    @Expose
    @SerializedName("ASTXT")
    var statusSearch: String? = null

    @Expose
    @SerializedName("INGRP")
    var responsibilityArea: String? = null

    @Expose
    @SerializedName("PERNR")
    var userCode: String? = null

    @Expose
    @SerializedName("SELF_ONLY")
    var selfOnly: String? = null

    @Expose
    @SerializedName("OFFSET")
    var offset: String = "1"

    @Expose
    @SerializedName("LIMIT")
    var limit: String = "10"

    /**
     * The numeric LIMIT is a separate value from the limit field, so changing one does not update
     * the other.
     */
    companion object {
        const val LIMIT = 10
    }
}
