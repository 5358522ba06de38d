/*
 * Defines the three idea list filters and converts each one to and from its string key.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class IdeaType : Serializable {

    ALL,
    MY_PUBLISHED,
    MY_DRAFTS;

    val stringKey: String
        get() {
            return when (this) {
                ALL -> "all"
                MY_PUBLISHED -> "my_published"
                MY_DRAFTS -> "my_drafts"
            }
        }

    companion object {
        /**
         * Matches against stringKey, so a changed key affects both directions at once; an unknown
         * or null key gives null rather than a default.
         */
        fun getTypeByKey(key: String?) = when (key) {
            ALL.stringKey -> ALL
            MY_PUBLISHED.stringKey -> MY_PUBLISHED
            MY_DRAFTS.stringKey -> MY_DRAFTS
            else -> null
        }
    }
}
