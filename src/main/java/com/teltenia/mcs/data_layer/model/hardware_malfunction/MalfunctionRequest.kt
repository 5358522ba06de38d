/*
 * Holds one malfunction request that Gson parses from short uppercase JSON keys, with every field
 * optional and null by default. author and detailedText have no Gson annotations and, like
 * responsibilityArea, are var.
 */
package com.teltenia.mcs.data_layer.model.hardware_malfunction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.hardware_malfunction.MalfunctionRequestStatus

data class MalfunctionRequest(
    @Expose @SerializedName("QMNUM") val number: String? = null,
    @Expose @SerializedName("QMDAT") val dateCreated: String? = null,
    @Expose @SerializedName("PLTXT") val equipment: String? = null,
    @Expose @SerializedName("INGRP") var responsibilityArea: String? = null,
    @Expose @SerializedName("QMTXT") val text: String? = null,
    @Expose @SerializedName("ASTXT") val status: String? = null,
    @Expose @SerializedName("EQTXT") val unit: String? = null,
    @Expose @SerializedName("LTRMN") val planningDate: String? = null,

    var author: String? = null,
    var detailedText: String? = null,
) {
    /**
     * Computed on each read from the raw status text rather than stored, so it is left out of
     * equals, hashCode and copy.
     */
    val malfunctionRequestStatus: MalfunctionRequestStatus?
        get() = MalfunctionRequestStatus.getStatusByTitle(status)
}
