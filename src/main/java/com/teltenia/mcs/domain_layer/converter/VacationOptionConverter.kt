/*
 * Stores one VacationOptions object in Room as JSON text through Gson.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.teltenia.mcs.data_layer.model.vacation.VacationOptions

class VacationOptionConverter {
    @TypeConverter
    fun fromObject(options: VacationOptions?): String {
        return Gson().toJson(options)
    }

    /**
     * toList reads back a single VacationOptions, not a list. Null text gives null.
     */
    @TypeConverter
    fun toList(str: String?): VacationOptions? {
        return when (str) {
            null -> null
            else -> with(Gson()) {
                this.fromJson(str, VacationOptions::class.java)
            }
        }
    }
}
