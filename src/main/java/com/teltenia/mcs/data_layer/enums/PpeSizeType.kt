/*
 * Says whether a protective equipment size is numeric or a string, with a key for each; parsing
 * compares against those keys and treats null or unknown values as STRING.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class PpeSizeType : Serializable {

    NUMERIC,
    STRING;

    fun getStringKey(): String {
        return when (this) {
            NUMERIC -> "numeric"
            STRING -> "string"
        }
    }

    companion object {
        fun getType(str: String?): PpeSizeType {
            return when (str) {
                NUMERIC.getStringKey() -> NUMERIC
                STRING.getStringKey() -> STRING
                else -> STRING
            }
        }
    }
}
