/*
 * Converts between these row kinds and integers; here PROGRESS_BAR is 3 and FIRST_LAST is 4,
 * unlike ViewHolderWithProgressType.
 */
package com.teltenia.mcs.data_layer.enums.certificate

enum class CertificateViewHolderType {
    FIRST, MIDDLE, LAST, FIRST_LAST, PROGRESS_BAR;

    companion object {
        fun getIntValue(type: CertificateViewHolderType): Int {
            // Only FIRST_LAST reaches the else branch, so it becomes 4.
            return when (type) {
                FIRST -> 0
                MIDDLE -> 1
                LAST -> 2
                PROGRESS_BAR -> 3
                else -> 4
            }
        }

        fun getType(intValue: Int): CertificateViewHolderType {
            // Any value outside 0 to 3 yields FIRST_LAST, so getType(getIntValue(x)) returns x for
            // every entry.
            return when (intValue) {
                0 -> FIRST
                1 -> MIDDLE
                2 -> LAST
                3 -> PROGRESS_BAR
                else -> FIRST_LAST
            }
        }
    }
}
