/*
 * Open or closed community kind, giving a lowercase key through getKeyString and a display string
 * resource ID through getStringRes.
 */
package com.teltenia.mcs.data_layer.enums

import com.teltenia.mcs.R

enum class CommunityType {
    OPENED,
    CLOSED;

    fun getKeyString(): String {
        return when (this) {
            OPENED -> "opened"
            CLOSED -> "closed"
        }
    }
    fun getStringRes() : Int {
        return when (this) {
            OPENED -> R.string.community_type_opened
            CLOSED -> R.string.community_type_closed
        }
    }
}
