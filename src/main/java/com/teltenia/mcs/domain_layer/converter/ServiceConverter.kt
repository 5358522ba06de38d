/*
 * Stores lists of Long ids in Room as JSON arrays through Gson. A null list is stored as null.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ServiceConverter {
    @TypeConverter
    fun fromList(list: List<Long?>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(str: String?): List<Long>? {
        return when {
            // A null column reads back as an empty list.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken makes Gson return Long elements instead of Double.
                this.fromJson(str, object : TypeToken<List<Long>>() {}.type)
            }
        }
    }
}
