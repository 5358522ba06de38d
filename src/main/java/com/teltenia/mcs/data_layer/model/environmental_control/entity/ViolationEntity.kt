/*
 * Room row holding one violation text; the text is the primary key, so a text cannot be stored
 * twice.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ViolationEntity.TABLE_NAME)
data class ViolationEntity(@PrimaryKey val text: String) {
    companion object {
        const val TABLE_NAME = "act_violation"
    }
}
