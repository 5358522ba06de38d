/*
 * Lets Room store AvailableStateModel values, singly or as lists, as JSON text, using a new Gson
 * instance on each call.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects.AvailableStateModel

class AvailableStateConverter {
    @TypeConverter
    fun fromObject(state: AvailableStateModel?): String {
        // A null state is written as the text "null", which toObject reads back as null.
        return Gson().toJson(state)
    }

    @TypeConverter
    fun toObject(str: String?): AvailableStateModel? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, AvailableStateModel::class.java)
        }
    }

    @TypeConverter
    fun fromList(list: List<AvailableStateModel>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(str: String?): List<AvailableStateModel>? {
        return when {
            // A null column reads back as an empty list, not as null.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken keeps the element type, so Gson builds AvailableStateModel items
                // rather than generic maps.
                this.fromJson(str, object : TypeToken<List<AvailableStateModel>>() {}.type)
            }
        }
    }
}
