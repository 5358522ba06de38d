/*
 * Parses a raw string into SIGNER or APPROVER. Only the exact lowercase "signer" and "approver"
 * match; null and anything else give UNKNOWN.
 */
package com.teltenia.mcs.data_layer.enums

enum class VacationApprovingState {
    SIGNER,
    APPROVER,
    UNKNOWN;

    companion object {
        fun getState(string: String?): VacationApprovingState {
            return when (string) {
                "signer" -> SIGNER
                "approver" -> APPROVER
                else -> UNKNOWN
            }
        }
    }
}
