/*
 * Lets Room store FilterItem values, singly or as lists, as JSON text written and read by Gson.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.feed.FilterItem

class FilterItemConverter {
    @TypeConverter
    fun fromObject(options: FilterItem?): String {
        // A null item is written as the text "null", which toObject turns back into null.
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(str: String?): FilterItem? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, FilterItem::class.java)
        }
    }

    @TypeConverter
    fun fromList(list: List<FilterItem>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(str: String?): List<FilterItem>? {
        return when {
            // A null column reads back as an empty list, while fromList stores null for a null
            // list.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The anonymous TypeToken subclass carries the element type, so each element is
                // built as a FilterItem.
                this.fromJson(str, object : TypeToken<List<FilterItem>>() {}.type)
            }
        }
    }
}
