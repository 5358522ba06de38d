/*
 * Row kinds for a list that has a header and a progress row, each mapped both ways to integer
 * codes 0 to 5.
 */
package com.teltenia.mcs.data_layer.enums

enum class UsefulLinkViewHolderType {
    FIRST,
    MIDDLE,
    LAST,
    FIRST_LAST,
    HEADER,
    PROGRESS_BAR;

    companion object {
        fun getIntValue(type: UsefulLinkViewHolderType) = when (type) {
            FIRST -> 0
            MIDDLE -> 1
            LAST -> 2
            FIRST_LAST -> 3
            HEADER -> 4
            PROGRESS_BAR -> 5
        }

        /**
         * The value 5 and all other unmatched values, negatives included, fall to PROGRESS_BAR, so
         * getType stays the exact inverse of getIntValue.
         */
        fun getType(intValue: Int) = when (intValue) {
            0 -> FIRST
            1 -> MIDDLE
            2 -> LAST
            3 -> FIRST_LAST
            4 -> HEADER
            else -> PROGRESS_BAR
        }
    }
}
