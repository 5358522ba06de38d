/*
 * Declares a Room table that stores inspector ids, with each id as the primary key.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = InspectorsIdEntity.TABLE_NAME)
data class InspectorsIdEntity(@PrimaryKey val inspectorsId: Long) {
    companion object {
        const val TABLE_NAME = "inspectors_id"
    }
}
