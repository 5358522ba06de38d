/*
 * Turns lists of VacationPlanData into JSON text for a Room column and back, creating a new Gson
 * instance on each call.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.vacation.VacationPlanData

@ProvidedTypeConverter
class VacationPlanDataListConverter {
    
    @TypeConverter
    fun fromList(list: List<VacationPlanData>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(json: String?): List<VacationPlanData> {
        // A NULL column reads back as an empty list rather than null.
        if (json == null) {
            return emptyList()
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds VacationPlanData
        // objects instead of generic maps.
        return Gson().fromJson(json, object : TypeToken<List<VacationPlanData>>() { }.type)
    }
}
