/*
 * Holds a nullable parking id, plus constants naming its table and id column.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.status

data class DisabledParkingModel(val id: Long? = null) {
    companion object {
        const val TABLE_NAME = "disabledParkings"

        const val ID = "id"
    }
}
