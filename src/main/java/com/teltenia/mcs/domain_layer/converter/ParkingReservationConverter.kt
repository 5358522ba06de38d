/*
 * Lets Room store ParkingReservationModel values, singly or as lists, as JSON text through Gson.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel

class ParkingReservationConverter {
    @TypeConverter
    fun fromObject(options: ParkingReservationModel?): String {
        // A null reservation is written as the text "null", and toObject reads that back as null.
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(str: String?): ParkingReservationModel? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, ParkingReservationModel::class.java)
        }
    }

    @TypeConverter
    fun fromList(list: List<ParkingReservationModel>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(str: String?): List<ParkingReservationModel>? {
        return when {
            // A null column reads back as an empty list, while fromList stores null for a null
            // list.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken carries the element type, so Gson builds ParkingReservationModel
                // objects rather than generic maps.
                this.fromJson(str, object : TypeToken<List<ParkingReservationModel>>() {}.type)
            }
        }
    }
}
