/*
 * Declares a Room table that stores phone numbers, with each number string as the primary key.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = PhoneNumbersEntity.TABLE_NAME)

data class PhoneNumbersEntity(@PrimaryKey val number: String) {
    companion object {
        const val TABLE_NAME = "phone_numbers"
    }
}
