/*
 * Stores a list of Ints in Room as a JSON array through Gson. A null column reads back as an empty
 * list.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntListConverter {
    @TypeConverter
    fun fromList(list: List<Int>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(str: String?): List<Int>? {
        return when {
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken makes the numbers come back as Int rather than Double.
                this.fromJson(str, object : TypeToken<List<Int>>() {}.type)
            }
        }
    }
}
