/*
 * Converts between two view-holder kinds and integer codes: BOOKING is 0 and PROGRESS_BAR is 1.
 */
package com.teltenia.mcs.data_layer.enums

enum class BookingDialogViewHolderType {
    PROGRESS_BAR,
    BOOKING;

    companion object {
        fun getIntValue(type: BookingDialogViewHolderType): Int =
            when (type) {
                BOOKING -> 0
                PROGRESS_BAR -> 1
            }

        /**
         * Any code other than 0, such as 1 or -5, yields PROGRESS_BAR.
         */
        fun getType(intValue: Int): BookingDialogViewHolderType =
            when (intValue) {
                0 -> BOOKING
                else -> PROGRESS_BAR
            }
    }

}
