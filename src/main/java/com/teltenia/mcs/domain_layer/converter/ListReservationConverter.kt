/*
 * Stores lists of WorkplaceReservationModel in Room as JSON arrays written and read with Gson.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel

class ListReservationConverter {

    @TypeConverter
    fun fromList(list: List<WorkplaceReservationModel>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(str: String?): List<WorkplaceReservationModel>? {
        return when {
            // A null column reads back as an empty list, although fromList stores null for a null
            // list.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken carries the element type, so Gson builds WorkplaceReservationModel
                // items.
                this.fromJson(str, object : TypeToken<List<WorkplaceReservationModel>>() {}.type)
            }
        }
    }

}
