/*
 * Holds one day as a Long together with the time strings listed for it. Equality compares the time
 * lists element by element, so the same times in a different order are not equal.
 */
package com.teltenia.mcs.data_layer.model.ppe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Objects

class PpeTimeSlots : Serializable {

    @SerializedName("date")
    @Expose
    var date: Long? = null

    @SerializedName("times")
    @Expose
    var times: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (other !is PpeTimeSlots) return false
        return this.date == other.date && this.times == other.times
    }

    override fun hashCode(): Int {
        return Objects.hash(date, times)
    }
}
