/*
 * Encodes the two search list row kinds as 1 and 2.
 */
package com.teltenia.mcs.data_layer.enums.hazard_statement

enum class HazardStatementSearchViewHolderType {
    STATEMENT, PROGRESS_BAR;

    fun toInt(): Int {
        return when (this) {
            STATEMENT -> {
                1
            }

            PROGRESS_BAR -> {
                2
            }
        }
    }

    companion object {
        /**
         * Only 1 gives STATEMENT; 2 and every other value, including 0, give PROGRESS_BAR.
         */
        fun fromInt(int: Int): HazardStatementSearchViewHolderType {
            return if (int == 1) STATEMENT
            else PROGRESS_BAR
        }
    }
}
