/*
 * Support contact made of a name and a phone number, equal when both fields match, with a dialable
 * form built from the phone number.
 */
package com.teltenia.mcs.data_layer.model

import java.util.Objects

class SupportModel(
    val name: String?,
    val phoneNumber: String?
) {
    override fun equals(other: Any?): Boolean {
        if (other !is SupportModel) return false
        return name == other.name && phoneNumber == other.phoneNumber
    }

    override fun hashCode(): Int {
        return Objects.hash(name, phoneNumber)
    }

    /**
     * Removes dashes and prepends "+74742", e.g. "12-34-56" gives "+74742123456"; a null phone
     * number gives an empty string.
     */
    val fullPhoneNumber: String get() = phoneNumber?.let { "+74742" + it.replace("-", "") } ?: ""
}
