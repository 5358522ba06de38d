/*
 * Maps five floor menu view-holder kinds to integer codes 0 to 4 and back: four list positions
 * plus a progress bar.
 */
package com.teltenia.mcs.data_layer.enums

enum class FloorMenuItemViewHolderType {
    FIRST,
    MIDDLE,
    LAST,
    FIRST_LAST,
    PROGRESS_BAR;

    companion object{
        fun getIntValue(typeItem: FloorMenuItemViewHolderType): Int =
            when(typeItem){
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
            }
        /**
         * Codes outside 0 to 4 fall back to FIRST_LAST, and getType(getIntValue(x)) returns x for
         * every constant.
         */
        fun getType(intValue: Int): FloorMenuItemViewHolderType =
            when(intValue){
                0 -> FIRST
                1 -> MIDDLE
                2 -> LAST
                3 -> FIRST_LAST
                4 -> PROGRESS_BAR
                else -> FIRST_LAST
            }
    }
}
