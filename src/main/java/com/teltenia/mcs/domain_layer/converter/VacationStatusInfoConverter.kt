/*
 * Stores VacationStatusInfo objects and lists as JSON text in Room columns and reads them back
 * with Gson. Because of @ProvidedTypeConverter, Room does not create this class, so the database
 * builder must be given an instance.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.vacation.VacationStatusInfo

@ProvidedTypeConverter
class VacationStatusInfoConverter {

    @TypeConverter
    fun fromObject(options: VacationStatusInfo?): String {
        // Gson writes a null object as the text null, not as a NULL column.
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(json: String?): VacationStatusInfo? {
        return json?.let {
            Gson().fromJson(json, VacationStatusInfo::class.java)
        }
    }

    @TypeConverter
    fun fromList(options: List<VacationStatusInfo>?): String? {
        return options?.let {
            Gson().toJson(options)
        }
    }

    @TypeConverter
    fun toList(json: String?): List<VacationStatusInfo>? {
        // NULL reads back as an empty list, so a null list that fromList stored as NULL comes back
        // empty.
        if (json == null) {
            return listOf()
        }
        return Gson().fromJson(json, object: TypeToken<List<VacationStatusInfo>>() { }.type)
    }
}
