/*
 * Field an idea text search applies to, with an optional string key.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class FilterIdeasTextSearchType : Serializable {
    UNSPECIFIED,
    NAME,
    DESCRIPTION;

    /**
     * UNSPECIFIED has no key, so it returns null.
     */
    fun getStringKey(): String? {
        return when (this) {
            NAME -> "name"
            DESCRIPTION -> "description"
            UNSPECIFIED -> null
        }
    }

    companion object {
        /**
         * Only "name" and "description" match; null and any other string yield UNSPECIFIED, so
         * every constant round-trips through getStringKey.
         */
        fun getType(type: String?): FilterIdeasTextSearchType {
            return when (type) {
                NAME.getStringKey() -> NAME
                DESCRIPTION.getStringKey() -> DESCRIPTION
                else -> UNSPECIFIED
            }
        }
    }

}
