/*
 * Stores VehicleModel objects and lists, whose elements may be null, as JSON text in Room columns
 * and reads them back, with a new Gson on each call.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.VehicleModel

@ProvidedTypeConverter
class VehicleConverter {

    @TypeConverter
    fun fromObject(options: VehicleModel?): String {
        // A null vehicle becomes the text null rather than a NULL column.
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(json: String?): VehicleModel? {
        return json?.let {
            Gson().fromJson(json, VehicleModel::class.java)
        }
    }

    @TypeConverter
    fun fromList(options: List<VehicleModel?>?): String? {
        return options?.let {
            Gson().toJson(options)
        }
    }

    @TypeConverter
    fun toList(json: String?): List<VehicleModel?>? {
        // A NULL column gives an empty list, while fromList writes NULL for a null list.
        if (json == null) {
            return emptyList()
        }
        return Gson().fromJson(json, object: TypeToken<List<VehicleModel?>?>() { }.type)
    }
}
