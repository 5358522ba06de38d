/*
 * Room row holding one injunction text; the text is the primary key, so a text cannot be stored
 * twice.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = InjunctionEntity.TABLE_NAME)
data class InjunctionEntity(@PrimaryKey val text: String) {
    companion object {
        const val TABLE_NAME = "act_injunction"
    }
}
