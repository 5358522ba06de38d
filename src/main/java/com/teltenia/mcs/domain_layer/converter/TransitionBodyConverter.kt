/*
 * Stores one TransitionBody in Room as JSON text and reads it back with Gson. A null value is
 * written as "null" and reads back as null.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.teltenia.mcs.data_layer.model.services.body.TransitionBody

class TransitionBodyConverter {
    @androidx.room.TypeConverter
    fun fromObject(options: TransitionBody?): String {
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(str: String?): TransitionBody? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, TransitionBody::class.java)
        }
    }
}
