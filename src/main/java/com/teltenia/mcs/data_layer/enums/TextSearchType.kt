/*
 * Lists the text search targets, each paired with a lowercase string key that getTypeByKey maps
 * back to its constant.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class TextSearchType : Serializable {
    NAME,
    DESCRIPTION;

    val stringKey: String
        get() = when (this) {
            NAME -> "name"
            DESCRIPTION -> "description"
        }

    companion object {
        /**
         * Keys must match exactly and case-sensitively, so "Name" does not match. Null or an
         * unknown key returns null rather than a default.
         */
        fun getTypeByKey(key: String?): TextSearchType? {
            return when (key) {
                NAME.stringKey -> NAME
                DESCRIPTION.stringKey -> DESCRIPTION
                else -> null
            }
        }
    }
}
