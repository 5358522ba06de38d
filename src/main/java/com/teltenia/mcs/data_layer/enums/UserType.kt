/*
 * Pairs each user type with a role string and converts between the two in both directions.
 */
package com.teltenia.mcs.data_layer.enums

enum class UserType(
    val role: String
) {
    USER("user"),
    ASSISTANT("assistant");

    companion object {
        /**
         * Does a linear scan over values() with an exact string comparison. Null or an unknown
         * role returns null.
         */
        fun getByRole(role: String?): UserType? {
            for (type in values()) {
                if (type.role == role) {
                    return type
                }
            }
            return null
        }

        /**
         * A null type gives an empty string instead of null, so callers always get a String.
         */
        fun getUserTypeRole(userType: UserType?): String {
            return userType?.role ?: ""
        }
    }
}
