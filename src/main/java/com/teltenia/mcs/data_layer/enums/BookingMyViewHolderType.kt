/*
 * Pairs seven booking view-holder kinds with integer codes 0 to 6 so each kind can be stored as an
 * Int. The codes follow getIntValue, so PROGRESS_BAR is 4 although it is declared last.
 */
package com.teltenia.mcs.data_layer.enums

enum class BookingMyViewHolderType {
    FIRST,
    MIDDLE,
    LAST,
    FIRST_LAST,
    FIRST_TOMORROW,
    FIRST_LAST_TOMORROW,
    PROGRESS_BAR;

    companion object{
        fun getIntValue(type: BookingMyViewHolderType): Int =
            when(type){
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
                FIRST_TOMORROW -> 5
                FIRST_LAST_TOMORROW -> 6
            }
        /**
         * Codes 0 to 6 round-trip exactly; any other value, for example -1, also yields
         * FIRST_LAST_TOMORROW.
         */
        fun getType(intValue: Int): BookingMyViewHolderType =
            when(intValue){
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
