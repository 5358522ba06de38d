/*
 * Parses a reservation status string case-sensitively; only "APPROVED" and "CONFIRMED" are
 * recognised, and null or any other value gives NEW.
 */
package com.teltenia.mcs.data_layer.enums

enum class RawReservationStatus {

    APPROVED,
    CONFIRMED,
    NEW;

    companion object {

        fun getStatus(status: String?): RawReservationStatus {
            return when (status) {
                "APPROVED" -> APPROVED
                "CONFIRMED" -> CONFIRMED
                else -> NEW
            }
        }

    }
}
