/*
 * Room type converters that store a nullable List<Long> in one column as JSON text, e.g. [3, 7] as
 * "[3,7]"; null maps to null in both directions.
 */
package com.teltenia.mcs.domain_layer.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    @TypeConverter
    fun fromLongList(list: List<Long>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toLongList(str: String?): List<Long>? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, object : TypeToken<List<Long>>() {}.type)
        }
    }
}
