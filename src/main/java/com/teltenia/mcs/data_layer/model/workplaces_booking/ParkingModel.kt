/*
 * Holds only a nullable string id, compared by value as a data class.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

data class ParkingModel(val id: String?)
