/*
 * Keeps a capped list of phone numbers in phone_numbers, rebuilt in full by insertNewPhoneNumber
 * each time a number is added.
 */
package com.teltenia.mcs.domain_layer.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.teltenia.mcs.data_layer.model.environmental_control.entity.PhoneNumbersEntity

/**
 * Cap on the number of stored phone numbers.
 */
private const val MAX_PHONE_NUMBERS = 5

@Dao
interface EnvControlDiscrepanciesDao {
    @Insert
    fun insertPhoneNumber(list: List<PhoneNumbersEntity>)

    @Query("SELECT * FROM phone_numbers")
    fun getPhoneNumbers(): List<PhoneNumbersEntity>

    @Query("DELETE FROM phone_numbers")
    fun clearPhoneNumbers()

    // Puts the new number first, drops older duplicates of it and keeps at most MAX_PHONE_NUMBERS entries
    fun insertNewPhoneNumber(phoneNumber: String) {
        // Example: stored [X, Y] and new Y give [Y, X, Y], which is filtered to [Y, X]. With five
        // stored numbers and a new one, the six entries are cut back to five.
        val newList = listOf(PhoneNumbersEntity(phoneNumber)) + getPhoneNumbers()
        // Emptying the table first makes the rebuilt list replace the old rows instead of adding
        // to them.
        clearPhoneNumbers()
        insertPhoneNumber(
            newList
                .filterIndexed{ index, phone -> index == 0 || phone.number != phoneNumber}
                .let {
                    if(it.size > MAX_PHONE_NUMBERS){
                        it.subList(0, MAX_PHONE_NUMBERS)
                    }else{
                        it
                    }
                })
    }
}
