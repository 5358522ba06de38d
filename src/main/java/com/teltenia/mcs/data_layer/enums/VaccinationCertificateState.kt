/*
 * Four plain states for a vaccination certificate, with no data or conversion.
 */
package com.teltenia.mcs.data_layer.enums

enum class VaccinationCertificateState {
    LOADING,
    NOT_ADDED,
    UPLOADING,
    ADDED
}
