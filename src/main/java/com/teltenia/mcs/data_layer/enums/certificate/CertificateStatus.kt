/*
 * Turns a textual status code into a certificate status, ignoring letter case.
 */
package com.teltenia.mcs.data_layer.enums.certificate

enum class CertificateStatus {
    AWAITING, CANCELED, PROCESSING, ACCEPTED, REJECTED, UNKNOWN;

    companion object {
        fun getStatusByCode(code: String?): CertificateStatus {
            // lowercase() lets "ACCEPTED" and "Accepted" both match; a null code or unlisted text
            // such as "expired" gives UNKNOWN.
            return when (code?.lowercase()) {
                "accepted" -> ACCEPTED
                "awaiting" -> AWAITING
                "rejected" -> REJECTED
                "canceled" -> CANCELED
                "processing" -> PROCESSING
                else -> UNKNOWN
            }
        }
    }
}
