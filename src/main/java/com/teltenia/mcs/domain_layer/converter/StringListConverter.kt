/*
 * Stores a non-null list of Strings as a JSON array through Gson. A null column reads back as an
 * empty list.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    @TypeConverter
    fun fromList(list: List<String>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(str: String?): List<String> {
        return when {
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken keeps String as the element type for Gson.
                this.fromJson(str, object : TypeToken<List<String>>() {}.type)
            }
        }
    }
}
