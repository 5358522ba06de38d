/*
 * Vacation request states with group flags, display resources, string keys and a sort priority
 * derived from the groups. getState parses a key back to its state and falls back to UNKNOWN.
 * PLANNED belongs to none of the groups isRejected, isWaiting, isApproved or isDone, and neither
 * does UNKNOWN.
 */
package com.teltenia.mcs.data_layer.enums

import androidx.annotation.StringRes
import com.teltenia.mcs.R

enum class VacationRequestState {
    ACCEPTED,
    PROCESSING,
    REJECTED,
    CANCELLED,
    WAITING_ORDER,
    COMPLETED,
    TRANSFER,
    WAITING_TRANSFER,
    CONFIRMED,
    NON_CONFIRMED,
    PLANNED,
    UNKNOWN;

    val isRejected: Boolean
        get() = this == REJECTED

    val isWaiting: Boolean
        get() = this == PROCESSING || this == WAITING_ORDER || this == WAITING_TRANSFER

    val isApproved: Boolean
        get() = this == ACCEPTED || this == CONFIRMED

    /**
     * isCancelled covers a subset of this group, so every cancelled state also counts as done.
     */
    val isDone: Boolean
        get() = this == CANCELLED || this == COMPLETED || this == TRANSFER || this == NON_CONFIRMED

    val isCancelled: Boolean
        get() = this == CANCELLED

    val isError: Boolean
        get() = this == UNKNOWN

    @get:StringRes
    val stringRes: Int
        get() = when (this) {
            ACCEPTED -> R.string.vacation_status_accepted
            PROCESSING -> R.string.vacation_status_processing
            REJECTED -> R.string.vacation_status_rejected
            CANCELLED -> R.string.vacation_status_cancelled
            WAITING_ORDER -> R.string.vacation_status_waiting_order
            COMPLETED -> R.string.vacation_status_completed
            TRANSFER -> R.string.vacation_status_transfer
            WAITING_TRANSFER -> R.string.vacation_status_waiting_transfer
            CONFIRMED -> R.string.vacation_status_confirmed
            NON_CONFIRMED -> R.string.vacation_status_non_confirmed
            PLANNED -> R.string.vacation_status_planned
            UNKNOWN -> R.string.vacation_status_unknown
        }

    val stringKey: String?
        get() = when (this) {
            ACCEPTED -> "accepted"
            PROCESSING -> "processing"
            REJECTED -> "rejected"
            // Some keys differ from their constant names: CANCELLED uses "canceled" and
            // WAITING_ORDER uses "waiting_read_order". getState matches only these exact strings.
            CANCELLED -> "canceled"
            WAITING_ORDER -> "waiting_read_order"
            COMPLETED -> "completed"
            TRANSFER -> "transfer"
            WAITING_TRANSFER -> "waiting_transfer"
            CONFIRMED -> "confirmed"
            NON_CONFIRMED -> "non_confirmed"
            PLANNED -> "planned"
            UNKNOWN -> null
        }

    /**
     * The groups do not overlap, so each state gets one value. COMPLETED gives 4, CONFIRMED 3,
     * WAITING_TRANSFER 2, REJECTED 1, and PLANNED and UNKNOWN both give 0.
     */
    val priority: Int
        get() = when {
            isDone -> 4
            isApproved -> 3
            isWaiting -> 2
            isRejected -> 1
            else -> 0
        }

    companion object {
        /**
         * Null or any string that matches no key yields UNKNOWN, which isError then reports as
         * true.
         */
        fun getState(string: String?): VacationRequestState {
            return when (string) {
                ACCEPTED.stringKey -> ACCEPTED
                PROCESSING.stringKey -> PROCESSING
                REJECTED.stringKey -> REJECTED
                CANCELLED.stringKey -> CANCELLED
                WAITING_ORDER.stringKey -> WAITING_ORDER
                COMPLETED.stringKey -> COMPLETED
                TRANSFER.stringKey -> TRANSFER
                WAITING_TRANSFER.stringKey -> WAITING_TRANSFER
                CONFIRMED.stringKey -> CONFIRMED
                NON_CONFIRMED.stringKey -> NON_CONFIRMED
                PLANNED.stringKey -> PLANNED
                else -> UNKNOWN
            }
        }
    }
}
