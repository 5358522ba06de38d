/*
 * Maps vacation user kinds between enum constants, lowercase string keys and string resources;
 * getKind parses a key by comparing it with each constant's getStringKey, so the key table lives
 * in one place.
 */
package com.teltenia.mcs.data_layer.model.vacation

import androidx.annotation.StringRes
import com.teltenia.mcs.R

enum class VacationUserType {
    ADMIN,
    NEXT,
    FUNC,
    OTHER,
    UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive: "admin" gives ADMIN, while "Admin", null or any
         * other text falls to UNKNOWN.
         */
        fun getKind(string: String?) = when (string) {
            ADMIN.getStringKey() -> ADMIN
            NEXT.getStringKey() -> NEXT
            FUNC.getStringKey() -> FUNC
            OTHER.getStringKey() -> OTHER
            else -> UNKNOWN
        }
    }

    @StringRes
    fun getStringRes() = when (this) {
        ADMIN -> R.string.vacation_user_type_admin
        NEXT -> R.string.vacation_user_type_next
        FUNC -> R.string.vacation_user_type_func
        OTHER -> R.string.vacation_user_type_other
        UNKNOWN -> R.string.vacation_user_type_unknown
    }

    fun getStringKey(): String? = when (this) {
        ADMIN -> "admin"
        NEXT -> "next"
        FUNC -> "func"
        OTHER -> "other"
        else -> null
    }
}
