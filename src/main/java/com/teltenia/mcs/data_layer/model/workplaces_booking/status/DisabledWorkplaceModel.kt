/*
 * Holds a nullable workplace id, plus constants naming its table and id column.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.status

data class DisabledWorkplaceModel(val id: Long? = null) {
    companion object {
        const val TABLE_NAME = "disabledWorkplaces"

        const val ID = "id"
    }
}
