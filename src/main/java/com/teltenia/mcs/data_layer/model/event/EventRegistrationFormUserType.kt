/*
 * Maps a server userType string to an enum constant: only the exact "DateTime" gives DATE_TIME,
 * and anything else, null included, gives null.
 */
package com.teltenia.mcs.data_layer.model.event

enum class EventRegistrationFormUserType {
    DATE_TIME;

    companion object {
        fun getType(userType: String?): EventRegistrationFormUserType? {
            return when (userType) {
                "DateTime" -> DATE_TIME
                else -> null
            }
        }
    }
}
