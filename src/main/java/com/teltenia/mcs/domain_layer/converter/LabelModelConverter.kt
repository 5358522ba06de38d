/*
 * Lets Room store LabelModel values, singly or as lists, as JSON text through Gson.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel

class LabelModelConverter {
    @TypeConverter
    fun fromObject(options: LabelModel?): String {
        // A null label is written as the text "null", which toObject reads back as null.
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(str: String?): LabelModel? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, LabelModel::class.java)
        }
    }

    @TypeConverter
    fun fromList(list: List<LabelModel>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(str: String?): List<LabelModel>? {
        return when {
            // A null column reads back as an empty list, while fromList stores null for a null
            // list.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken keeps the element type, so each element is built as a LabelModel.
                this.fromJson(str, object : TypeToken<List<LabelModel>>() {}.type)
            }
        }
    }
}
