/*
 * Names the row kinds of a structure list and converts each kind to and from an integer code. The
 * code can be carried as an int and mapped back with getType.
 */
package com.teltenia.mcs.data_layer.enums

enum class StructureViewHolderType {
    HEADER,
    PREVIOUS_DEPARTMENT,
    PREVIOUS_DEPARTMENT_LAST,
    CHIEF,
    DEPARTMENT_FIRST,
    DEPARTMENT_MIDDLE,
    DEPARTMENT_LAST,
    DEPARTMENT_FIRST_LAST,
    EMPLOYEE_FIRST,
    EMPLOYEE_MIDDLE,
    EMPLOYEE_LAST,
    EMPLOYEE_FIRST_LAST,
    PROGRESS_BAR;

    companion object {
        /**
         * The codes do not follow declaration order. HEADER is declared first but maps to 11, and
         * CHIEF maps to 10, so any change here must be mirrored in getType.
         */
        fun getIntValue(type: StructureViewHolderType) = when (type) {
            PREVIOUS_DEPARTMENT -> 0
            PREVIOUS_DEPARTMENT_LAST -> 1
            DEPARTMENT_FIRST -> 2
            DEPARTMENT_MIDDLE -> 3
            DEPARTMENT_LAST -> 4
            DEPARTMENT_FIRST_LAST -> 5
            EMPLOYEE_FIRST -> 6
            EMPLOYEE_MIDDLE -> 7
            EMPLOYEE_LAST -> 8
            EMPLOYEE_FIRST_LAST -> 9
            CHIEF -> 10
            HEADER -> 11
            PROGRESS_BAR -> 12
        }

        /**
         * This is the inverse of getIntValue. The value 12 and every other unmatched value,
         * negatives included, fall to PROGRESS_BAR, so getType(getIntValue(x)) returns x for each
         * constant.
         */
        fun getType(intValue: Int) = when (intValue) {
            0 -> PREVIOUS_DEPARTMENT
            1 -> PREVIOUS_DEPARTMENT_LAST
            2 -> DEPARTMENT_FIRST
            3 -> DEPARTMENT_MIDDLE
            4 -> DEPARTMENT_LAST
            5 -> DEPARTMENT_FIRST_LAST
            6 -> EMPLOYEE_FIRST
            7 -> EMPLOYEE_MIDDLE
            8 -> EMPLOYEE_LAST
            9 -> EMPLOYEE_FIRST_LAST
            10 -> CHIEF
            11 -> HEADER
            else -> PROGRESS_BAR
        }
    }
}
