/*
 * Describes the lifecycle of a protective equipment request, with a server key and a label
 * resource for each state. getType parses by comparing against getStringKey, so the keys are
 * defined in one place and parsing stays consistent with the keys sent out.
 */
package com.teltenia.mcs.data_layer.enums

import com.teltenia.mcs.R
import java.io.Serializable

enum class PpeRequestState : Serializable {

    NEW,
    PROCESSING,
    READY_TO_RECEIVE,
    AWAITING_RECEIPT,
    RECEIVED,
    CLOSED;

    /**
     * Keys are lowercase snake_case and must stay distinct, or getType would resolve a duplicate
     * to the earlier branch.
     */
    fun getStringKey(): String {
        return when (this) {
            NEW -> "new"
            PROCESSING -> "processing"
            READY_TO_RECEIVE -> "ready_to_receive"
            AWAITING_RECEIPT -> "awaiting_receipt"
            RECEIVED -> "received"
            CLOSED -> "closed"
        }
    }

    val stringResource: Int
        get() = when (this) {
            NEW -> R.string.ppe_request_state_new
            PROCESSING -> R.string.ppe_request_state_processing
            READY_TO_RECEIVE -> R.string.ppe_request_state_ready_to_receive
            AWAITING_RECEIPT -> R.string.ppe_request_state_awaiting_receipt
            RECEIVED -> R.string.ppe_request_state_received
            CLOSED -> R.string.ppe_request_state_closed
        }

    companion object {
        /**
         * Null or an unrecognised key falls back to CLOSED rather than failing; because matching
         * is case-sensitive, "Processing" with a capital letter also gives CLOSED.
         */
        fun getType(str: String?): PpeRequestState {
            return when (str) {
                NEW.getStringKey() -> NEW
                PROCESSING.getStringKey() -> PROCESSING
                READY_TO_RECEIVE.getStringKey() -> READY_TO_RECEIVE
                AWAITING_RECEIPT.getStringKey() -> AWAITING_RECEIPT
                RECEIVED.getStringKey() -> RECEIVED
                CLOSED.getStringKey() -> CLOSED
                else -> CLOSED
            }
        }
    }
}
