/*
 * Gson model of a vacation period: begin and end times plus available and remaining day counts,
 * each null when absent.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VacationPeriodData {

    @Expose
    @SerializedName("periodBeginDate")
    var periodBeginDate: Long? = null

    @Expose
    @SerializedName("periodEndDate")
    var periodEndDate: Long? = null

    @Expose
    @SerializedName("availableDaysCount")
    var availableDaysCount: Int? = null

    @Expose
    @SerializedName("remainsDaysCount")
    var remainsDaysCount: Int? = null
}
