/*
 * Converts list item view holder kinds to and from the Int codes 0 to 4, so a kind can be stored
 * as an Int and restored.
 */
package com.teltenia.mcs.data_layer.enums.workplace_booking

enum class WorkplaceBookingSearchItemViewHolderType {
    FIRST, MIDDLE, LAST, FIRST_LAST, PROGRESS_BAR;

    companion object {
        /**
         * These codes happen to match declaration order, but they are fixed here rather than read
         * from ordinal.
         */
        fun getIntValue(typeItem: WorkplaceBookingSearchItemViewHolderType): Int {
            return when (typeItem) {
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
            }
        }

        /**
         * Inverse of getIntValue for 0 to 4; any other value, such as -1 or 5, gives FIRST_LAST.
         */
        fun getType(intValue: Int): WorkplaceBookingSearchItemViewHolderType {
            return when (intValue) {
                0 -> FIRST
                1 -> MIDDLE
                2 -> LAST
                3 -> FIRST_LAST
                4 -> PROGRESS_BAR
                else -> FIRST_LAST
            }
        }
    }
}
