package com.teltenia.mcs.data_layer.model.vacation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Remaining vacation days of one kind; the counts of all entries add up to the days left.
 */
class VacationDays : Serializable {
    @Expose
    @SerializedName("days")
    var days: Int? = null
}
