/*
 * Six HR consultation view-holder kinds with integer codes; CREATE_BUTTON is declared first but
 * has code 5.
 */
package com.teltenia.mcs.data_layer.enums

enum class HrConsultationsViewHolderType {
    CREATE_BUTTON,
    FIRST,
    MIDDLE,
    LAST,
    FIRST_LAST,
    PROGRESS_BAR;

    companion object{
        fun getIntValue(type: HrConsultationsViewHolderType): Int =
            when(type){
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                FIRST_LAST -> 3
                PROGRESS_BAR -> 4
                CREATE_BUTTON -> 5
            }
        /**
         * All six codes 0 to 5 round-trip; any other value, for example 7 or -1, becomes
         * FIRST_LAST instead of throwing.
         */
        fun getType(intValue: Int): HrConsultationsViewHolderType =
            when(intValue){
                0 -> FIRST
                1 -> MIDDLE
                2 -> LAST
                3 -> FIRST_LAST
                4 -> PROGRESS_BAR
                5 -> CREATE_BUTTON
                else -> FIRST_LAST
            }
    }
}
