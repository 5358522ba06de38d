/*
 * Holds a single nullable string id; equality and copy come from the data class.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

data class ParkingCarModel(
    val id: String?
)
