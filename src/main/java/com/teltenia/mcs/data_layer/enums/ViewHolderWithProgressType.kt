/*
 * Converts between these row kinds and the integers 0 to 4 in both directions.
 */
package com.teltenia.mcs.data_layer.enums

enum class ViewHolderWithProgressType {
    FIRST, MIDDLE, LAST, FIRST_LAST, PROGRESS_BAR;

    companion object {
        fun getIntValue(type: ViewHolderWithProgressType): Int {
            return when (type) {
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
            }
        }

        /**
         * Round-trips with getIntValue for 0 to 4; any other value, such as -1 or 7, falls back to
         * PROGRESS_BAR.
         */
        fun getType(intValue: Int): ViewHolderWithProgressType {
            return when (intValue) {
                0 -> FIRST
                1 -> MIDDLE
                2 -> LAST
                3 -> FIRST_LAST
                else -> PROGRESS_BAR
            }
        }
    }
}
