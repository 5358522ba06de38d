/*
 * Stores one BankIdeaUserInfo in Room as JSON text and reads it back with Gson.
 */
package com.teltenia.mcs.domain_layer.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.teltenia.mcs.data_layer.model.bank_idea.BankIdeaUserInfo

class PersonBankIdeaInfoConverter {

    @TypeConverter
    fun fromObject(options: BankIdeaUserInfo?): String {
        return Gson().toJson(options)
    }

    /**
     * toList reads back a single BankIdeaUserInfo, not a list. Null text gives null.
     */
    @TypeConverter
    fun toList(str: String?): BankIdeaUserInfo? {
        return when (str) {
            null -> null
            else -> Gson().fromJson(str, BankIdeaUserInfo::class.java)
        }
    }
}
