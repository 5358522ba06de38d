/*
 * Gson model of planned dates, an empty list rather than null by default.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VacationPlanData : Serializable {

    @Expose
    @SerializedName("dates")
    var dates: List<Long> = listOf()
}
