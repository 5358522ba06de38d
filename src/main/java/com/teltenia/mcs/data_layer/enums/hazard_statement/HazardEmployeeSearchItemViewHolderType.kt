/*
 * Converts this search list's row kinds to the integers 0 to 4 and back.
 */
package com.teltenia.mcs.data_layer.enums.hazard_statement

enum class HazardEmployeeSearchItemViewHolderType {
    FIRST, MIDDLE, LAST, FIRST_LAST, PROGRESS_BAR;

    companion object {
        fun getIntValue(typeItem: HazardEmployeeSearchItemViewHolderType): Int {
            return when (typeItem) {
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
            }
        }

        fun getType(intValue: Int): HazardEmployeeSearchItemViewHolderType {
            // Each of 0 to 4 maps back to its own entry, so the pair round-trips; any other
            // number, such as 5 or -1, gives FIRST_LAST rather than PROGRESS_BAR.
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
