/*
 * Gives the row positions of one list (first, middle, last, only row), plus a progress row. Each
 * is converted both ways to integer codes 0 to 4.
 */
package com.teltenia.mcs.data_layer.enums

enum class ToApproveBusinessTripsViewHolderType {
    FIRST,
    MIDDLE,
    LAST,
    FIRST_LAST,
    PROGRESS_BAR;

    companion object {
        fun getIntValue(typeBusinessTrips: ToApproveBusinessTripsViewHolderType): Int {
            return when (typeBusinessTrips) {
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
            }
        }

        /**
         * Any value outside 0 to 3, not just 4, maps to PROGRESS_BAR, so an unexpected code yields
         * a progress row instead of throwing.
         */
        fun getType(intValue: Int): ToApproveBusinessTripsViewHolderType {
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
