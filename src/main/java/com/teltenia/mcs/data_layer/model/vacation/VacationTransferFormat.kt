/*
 * The ways a vacation can be transferred, each with a label resource for display and a lowercase
 * string key for data exchange.
 */
package com.teltenia.mcs.data_layer.model.vacation

import com.teltenia.mcs.R

enum class VacationTransferFormat {
    FULL, MERGE, PARTS;

    fun getStringRes() = when(this) {
        FULL -> R.string.vacation_transfer_format_full
        MERGE -> R.string.vacation_transfer_format_merge
        PARTS -> R.string.vacation_transfer_format_parts
    }

    fun getStringKey() = when(this) {
        FULL -> "full"
        MERGE -> "merge"
        PARTS -> "parts"
    }

    companion object {
        /**
         * This reverses getStringKey; any string other than the three exact keys, including null,
         * gives null.
         */
        fun getTransferFormat(string: String?): VacationTransferFormat? {
            return when(string) {
                FULL.getStringKey() -> FULL
                MERGE.getStringKey() -> MERGE
                PARTS.getStringKey() -> PARTS
                else -> null
            }
        }
    }
}
