/*
 * Stores WorkplaceModel objects and lists as JSON text in Room columns using Gson. Because of
 * @ProvidedTypeConverter, an instance must be registered on the database builder.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.workplaces_booking.WorkplaceModel

@ProvidedTypeConverter
class WorkplaceConverter {

    @TypeConverter
    fun fromObject(options: WorkplaceModel?): String {
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(json: String?): WorkplaceModel? {
        return json?.let {
            Gson().fromJson(json, WorkplaceModel::class.java)
        }
    }

    @TypeConverter
    fun fromList(options: List<WorkplaceModel?>?): String? {
        return options?.let {
            Gson().toJson(options)
        }
    }

    @TypeConverter
    fun toList(json: String?): List<WorkplaceModel?>? {
        // A NULL column reads back as an empty list.
        if (json == null) {
            return emptyList()
        }
        // The TypeToken subclass carries the nullable element type, so Gson yields WorkplaceModel
        // items, not maps.
        return Gson().fromJson(json, object: TypeToken<List<WorkplaceModel?>?>() { }.type)
    }
}
