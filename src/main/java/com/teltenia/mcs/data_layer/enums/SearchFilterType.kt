/*
 * Maps people search filters to their query strings and back, with both directions sharing the
 * same constant strings.
 */
package com.teltenia.mcs.data_layer.enums

enum class SearchFilterType {
    NAME, POSITION, DEPARTMENT, PHONE;

    companion object {

        const val NAME_VALUE = "name"
        const val POSITION_VALUE = "position"
        const val DEPARTMENT_VALUE = "department"
        const val PHONE_VALUE = "phone"

        fun getValueByType(type: SearchFilterType): String {
            return when (type) {
                NAME -> NAME_VALUE
                POSITION -> POSITION_VALUE
                DEPARTMENT -> DEPARTMENT_VALUE
                PHONE -> PHONE_VALUE
            }
        }

        /**
         * Unlike the lenient parsers in the other enums, an unknown value throws
         * IllegalArgumentException, so callers must pass one of the four constant strings; the
         * parameter is non-null.
         */
        fun getByValue(value: String): SearchFilterType {
            return when (value) {
                NAME_VALUE -> NAME
                POSITION_VALUE -> POSITION
                DEPARTMENT_VALUE -> DEPARTMENT
                PHONE_VALUE -> PHONE
                else -> throw IllegalArgumentException("No such type with $value value")
            }
        }
    }
}
