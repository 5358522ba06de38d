/*
 * Lets Room store FloorModel values, singly or as lists, as JSON text through Gson.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.workplaces_booking.FloorModel

class FloorConverter {
    @TypeConverter
    fun fromObject(options: FloorModel?): String {
        // A null floor becomes the text "null", and toObject reads that back as null.
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(str: String?): FloorModel? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, FloorModel::class.java)
        }
    }

    @TypeConverter
    fun fromList(list: List<FloorModel>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(str: String?): List<FloorModel>? {
        return when {
            // A null column gives an empty list, so the null that fromList stores does not
            // round-trip as null.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken preserves the element type, so Gson creates FloorModel elements.
                this.fromJson(str, object : TypeToken<List<FloorModel>>() {}.type)
            }
        }
    }
}
