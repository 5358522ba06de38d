/*
 * Maps act approval statuses between the enum, a string resource for display and the string used
 * on the network. networkValue and fromNetworkValue are inverses over the four known strings.
 */
package com.teltenia.mcs.data_layer.model.environmental_control.status

import androidx.annotation.StringRes
import com.teltenia.mcs.R

enum class ActStatus(@StringRes val nameRes: Int) {
    ON_APPROVAL(R.string.environmental_control_status_on_approval),
    REFUSED(R.string.environmental_control_status_rejected),
    APPROVED(R.string.environmental_control_status_approved),
    DRAFT(R.string.environmental_control_status_draft);

    fun networkValue(): String {
        return when (this) {
            ON_APPROVAL -> "onApproval"
            REFUSED -> "refused"
            APPROVED -> "approved"
            DRAFT -> "draft"
        }
    }

    companion object {
        /**
         * Unknown or null input returns null rather than a default, so callers must handle a
         * missing status.
         */
        fun fromNetworkValue(value: String?): ActStatus? {
            return when (value) {
                "onApproval" -> ON_APPROVAL
                "refused" -> REFUSED
                "approved" -> APPROVED
                "draft" -> DRAFT
                else -> null
            }
        }
    }
}
