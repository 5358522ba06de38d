/*
 * Stores a non-null list of VacationPeriodData in Room as a JSON array through Gson.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.vacation.VacationPeriodData

class VacationPeriodDataListConverter {
    @TypeConverter
    fun fromList(list: List<VacationPeriodData>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(str: String?): List<VacationPeriodData> {
        return when {
            // A null column reads back as an empty list.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken makes Gson build VacationPeriodData elements rather than generic
                // maps.
                this.fromJson(str, object : TypeToken<List<VacationPeriodData>>() {}.type)
            }
        }
    }
}
