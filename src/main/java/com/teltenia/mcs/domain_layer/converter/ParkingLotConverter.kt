/*
 * Lets Room store ParkingLotModel values, singly or as lists, as JSON text, creating a new Gson on
 * each call.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingLotModel

class ParkingLotConverter {

    @TypeConverter
    fun fromObject(options: ParkingLotModel?): String {
        // A null lot becomes the text "null", which toObject reads back as null.
        return Gson().toJson(options)
    }

    @TypeConverter
    fun toObject(str: String?): ParkingLotModel? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, ParkingLotModel::class.java)
        }
    }

    @TypeConverter
    fun fromList(list: List<ParkingLotModel>?): String? {
        return when (list) {
            null -> null
            else -> Gson().toJson(list)
        }
    }

    @TypeConverter
    fun toList(str: String?): List<ParkingLotModel>? {
        return when {
            // A null column gives an empty list, while fromList stores null for a null list.
            str == null -> emptyList()
            else -> with(Gson()) {
                // The TypeToken keeps ParkingLotModel as the element type, so elements are not
                // read as generic maps.
                this.fromJson(str, object : TypeToken<List<ParkingLotModel>>() {}.type)
            }
        }
    }
}
