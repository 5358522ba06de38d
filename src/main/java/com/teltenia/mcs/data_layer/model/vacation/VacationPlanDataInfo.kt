/*
 * Gson model of a plan's start and end; dateTo is read from the periodEndDate key.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VacationPlanDataInfo {

    @Expose
    @SerializedName("dateFrom")
    var dateFrom: Long? = null

    @Expose
    @SerializedName("periodEndDate")
    var dateTo: Long? = null
}
