/*
 * Maps discrepancy statuses to display string resources and to network strings in both directions.
 * Unlike the act status mapping, parsing here never fails and falls back to DRAFT.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.status

import androidx.annotation.StringRes
import com.teltenia.mcs.R

enum class DiscrepancyStatus(@StringRes val nameRes: Int) {
    APPROVED(R.string.environmental_control_status_completed),
    ON_APPROVAL(R.string.environmental_control_status_doing),
    REFUSED(R.string.environmental_control_status_rejected),
    DRAFT(R.string.environmental_control_status_draft),
    CLARIFY(R.string.environmental_control_please_clarify);


    fun networkValue(): String {
        return when (this) {
            APPROVED -> "approved"
            ON_APPROVAL -> "onApproval"
            REFUSED -> "refused"
            DRAFT -> "draft"
            CLARIFY -> "clarify"
        }
    }

    companion object {
        /**
         * Null, "draft" and any unrecognised string all map to DRAFT, so a parsed value
         * round-trips through networkValue only for the five known strings; "foo" comes back as
         * "draft".
         */
        fun fromNetworkValue(value: String?): DiscrepancyStatus {
            return when (value) {
                "approved" -> APPROVED
                "onApproval" -> ON_APPROVAL
                "refused" -> REFUSED
                "clarify" -> CLARIFY
                else -> DRAFT
            }
        }
    }
}
