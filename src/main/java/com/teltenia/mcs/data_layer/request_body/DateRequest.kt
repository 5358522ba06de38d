/*
 * Wraps one timestamp that Gson writes under the key in DATE, which the companion exposes to other
 * code.
 */
package com.teltenia.mcs.data_layer.request_body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Запрос даты
 */
class DateRequest {
    @SerializedName(DATE)
    @Expose
    private val date: Long

    constructor(date: Long) {
        this.date = date
    }
    companion object {
        const val DATE = "date"
    }
}
