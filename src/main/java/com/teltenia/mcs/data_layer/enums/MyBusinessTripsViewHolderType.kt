/*
 * Converts trip-list view holder types to integer view types and back, so the two when tables must
 * stay in step with each other.
 */
package com.teltenia.mcs.data_layer.enums

enum class MyBusinessTripsViewHolderType {

    CREATE_BUTTON,

    FIRST,

    MIDDLE,

    LAST,

    FIRST_LAST,

    FIRST_PAST,

    FIRST_LAST_PAST,

    PROGRESS_BAR;

    companion object {

        /**
         * Each constant gets a distinct number from 0 to 7, in an order unlike the declaration
         * order.
         */
        fun getIntValue(type: MyBusinessTripsViewHolderType) = when (type) {
            FIRST -> 0
            MIDDLE -> 1
            LAST -> 2
            FIRST_LAST -> 3
            PROGRESS_BAR -> 4
            CREATE_BUTTON -> 5
            FIRST_PAST -> 6
            FIRST_LAST_PAST -> 7
        }

        /**
         * Any number outside 0 to 6, including 7, maps to FIRST_LAST_PAST, so a round trip through
         * getIntValue returns the same type for every constant.
         */
        fun getType(intValue: Int) = when (intValue) {
            0 -> FIRST
            1 -> MIDDLE
            2 -> LAST
            3 -> FIRST_LAST
            4 -> PROGRESS_BAR
            5 -> CREATE_BUTTON
            6 -> FIRST_PAST
            else -> FIRST_LAST_PAST
        }
    }

}
