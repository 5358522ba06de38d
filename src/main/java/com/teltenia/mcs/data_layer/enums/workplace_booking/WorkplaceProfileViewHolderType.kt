/*
 * Converts workplace profile view holder kinds, including the tomorrow variants of the first rows,
 * to and from the Int codes 0 to 6.
 */
package com.teltenia.mcs.data_layer.enums.workplace_booking

// Тип ViewHolder'a в профиле рабочего места
enum class WorkplaceProfileViewHolderType {
    /**
     * Declaration order differs from the codes: PROGRESS_BAR has ordinal 6 but code 4.
     */
    FIRST, MIDDLE, LAST, FIRST_LAST, FIRST_TOMORROW, FIRST_LAST_TOMORROW, PROGRESS_BAR;

    companion object {
        fun getIntValue(type: WorkplaceProfileViewHolderType): Int {
            return when (type) {
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
                FIRST_TOMORROW -> 5
                FIRST_LAST_TOMORROW -> 6
            }
        }

        /**
         * Code 6 comes back through the else branch, so any other value, such as 7 or -1, also
         * gives FIRST_LAST_TOMORROW.
         */
        fun getType(intValue: Int): WorkplaceProfileViewHolderType {
            return when (intValue) {
                0 -> FIRST
                1 -> MIDDLE
                2 -> LAST
                3 -> FIRST_LAST
                4 -> PROGRESS_BAR
                5 -> FIRST_TOMORROW
                else -> FIRST_LAST_TOMORROW
            }
        }
    }
}
