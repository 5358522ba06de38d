/*
 * Stores one IdNameModel in Room as JSON text and reads it back with Gson. A null value is written
 * as "null" and reads back as null.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel

class IdeaCompanyConverter {
    @TypeConverter
    fun fromObject(options: IdNameModel?): String {
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(str: String?): IdNameModel? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, IdNameModel::class.java)
        }
    }
}
