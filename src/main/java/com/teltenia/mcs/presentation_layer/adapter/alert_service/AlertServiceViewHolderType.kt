/*
 * Maps eight row kinds, combining whether a row is picked with its place in a group, to and from
 * plain integers so a kind can be passed as an Int and turned back into the same constant.
 */
package com.teltenia.mcs.presentation_layer.adapter.alert_service

enum class AlertServiceViewHolderType {
    PICKED_FIRST,
    PICKED_MIDDLE,
    PICKED_LAST,
    PICKED_FIRST_LAST,
    NOT_PICKED_FIRST,
    NOT_PICKED_MIDDLE,
    NOT_PICKED_LAST,
    NOT_PICKED_FIRST_LAST;

    companion object {

        /**
         * Each constant gets its own value from 0 to 7, so getType(getIntValue(t)) returns t for
         * every constant.
         */
        fun getIntValue(type: AlertServiceViewHolderType) =
            when (type) {
                PICKED_FIRST -> 0
                PICKED_MIDDLE -> 1
                PICKED_LAST -> 2
                PICKED_FIRST_LAST -> 3
                NOT_PICKED_FIRST -> 4
                NOT_PICKED_MIDDLE -> 5
                NOT_PICKED_LAST -> 6
                NOT_PICKED_FIRST_LAST -> 7
            }

        /**
         * Any value outside 0..6, including negatives and 8 or more, falls to
         * NOT_PICKED_FIRST_LAST instead of failing.
         */
        fun getType(intValue: Int) =
            when (intValue) {
                0 -> PICKED_FIRST
                1 -> PICKED_MIDDLE
                2 -> PICKED_LAST
                3 -> PICKED_FIRST_LAST
                4 -> NOT_PICKED_FIRST
                5 -> NOT_PICKED_MIDDLE
                6 -> NOT_PICKED_LAST
                else -> NOT_PICKED_FIRST_LAST
            }
    }
}
