/*
 * Converts booking view holder kinds to and from the Int codes 0 to 4, so a kind can be stored as
 * an Int and restored.
 */
package com.teltenia.mcs.data_layer.enums.workplace_booking

// Тип ViewHolder'a
enum class WorkplaceBookingViewHolderType {
    FIRST, FIRST_LAST, MIDDLE, LAST, PROGRESS_BAR;

    companion object {
        /**
         * Codes do not follow declaration order: FIRST_LAST has ordinal 1 but code 3.
         */
        fun getIntValue(type: WorkplaceBookingViewHolderType): Int {
            return when (type) {
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
            }
        }

        /**
         * Any value outside 0 to 4 falls back to FIRST_LAST.
         */
        fun getType(intValue: Int): WorkplaceBookingViewHolderType {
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
