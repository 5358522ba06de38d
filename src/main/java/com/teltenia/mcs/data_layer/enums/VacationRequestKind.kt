/*
 * Vacation request kinds, each carrying a display string resource and a lowercase key. getKind
 * maps the key back to its kind. UNKNOWN has no key and is the fallback for any string that
 * matches no other kind.
 */
package com.teltenia.mcs.data_layer.enums

import androidx.annotation.StringRes
import com.teltenia.mcs.R

enum class VacationRequestKind {
    SCHEDULED,
    UNSCHEDULED,
    RECALL,
    WITHOUT_PAY,
    TRANSFER,
    UNKNOWN;

    @get:StringRes
    val stringRes: Int
        get() = when (this) {
            SCHEDULED -> R.string.vacation_kind_scheduled
            UNSCHEDULED -> R.string.vacation_kind_unscheduled
            RECALL -> R.string.vacation_kind_recall
            WITHOUT_PAY -> R.string.vacation_kind_without_pay
            TRANSFER -> R.string.vacation_kind_transfer
            UNKNOWN -> R.string.vacation_kind_unknown
        }

    /**
     * UNKNOWN's key is null. Since getKind(null) matches no branch and returns UNKNOWN, every
     * constant still round-trips through its key.
     */
    val stringKey: String?
        get() = when (this) {
            SCHEDULED -> "scheduled"
            UNSCHEDULED -> "unscheduled"
            RECALL -> "recall"
            WITHOUT_PAY -> "without_pay"
            TRANSFER -> "transfer"
            UNKNOWN -> null
        }

    companion object {
        fun getKind(string: String?): VacationRequestKind {
            // The branch values are computed from stringKey and compared with equals, so the keys
            // must stay distinct. For example, "without_pay" gives WITHOUT_PAY, while
            // "Without_pay" gives UNKNOWN.
            return when (string) {
                SCHEDULED.stringKey -> SCHEDULED
                UNSCHEDULED.stringKey -> UNSCHEDULED
                RECALL.stringKey -> RECALL
                WITHOUT_PAY.stringKey -> WITHOUT_PAY
                TRANSFER.stringKey -> TRANSFER
                else -> UNKNOWN
            }
        }
    }
}
