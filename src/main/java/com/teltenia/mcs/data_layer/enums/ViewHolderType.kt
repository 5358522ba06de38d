/*
 * Gives a row's position in a list (first, middle, last or only row) and converts it both ways to
 * integer codes 0 to 3.
 */
package com.teltenia.mcs.data_layer.enums

enum class ViewHolderType {
    FIRST,
    MIDDLE,
    LAST,
    FIRST_LAST;

    companion object{
        fun getIntValue(type: ViewHolderType): Int {
            return when (type) {
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
            }
        }

        /**
         * Any value other than 0, 1 or 2 becomes FIRST_LAST, so an out-of-range code such as 7 or
         * -1 never throws.
         */
        fun getType(intValue: Int): ViewHolderType {
            return when (intValue) {
                0 -> FIRST
                1 -> MIDDLE
                2 -> LAST
                else -> FIRST_LAST
            }
        }
    }
}
