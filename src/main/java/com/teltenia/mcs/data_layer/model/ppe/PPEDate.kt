/*
 * Holds a date as epoch milliseconds and a separate time string, and joins them for display.
 * Equality and hashing use both fields.
 */
package com.teltenia.mcs.data_layer.model.ppe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

class PPEDate : Serializable {

    @SerializedName("date")
    @Expose
    var date: Long? = null

    @SerializedName("time")
    @Expose
    var time: String? = null

    fun getFormattedDate(): String{
        // A null, zero or negative date gives an empty string, so the time is never shown on its
        // own.
        if (date == null || date!! <= 0L) return ""
        // Uses the device's default locale and time zone, e.g. "dd.MM.yyyy" then the time after
        // one space.
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return "${sdf.format(date ?: 0L)} ${time ?: ""}"
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PPEDate) return false
        return this.date == other.date && this.time == other.time
    }

    override fun hashCode(): Int {
        return Objects.hash(date, time)
    }
}
