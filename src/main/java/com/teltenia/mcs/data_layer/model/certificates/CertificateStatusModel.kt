/*
 * A Gson-parsed response about a certificate status: a message, a success flag, a code, a nested
 * status, and the certificate read from the "infoRequest" key.
 */
package com.teltenia.mcs.data_layer.model.certificates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.enums.certificate.CertificateStatus

data class CertificateStatusModel (
    @Expose
    @SerializedName("message") val message: String?,
    @Expose
    @SerializedName("status") val status: CertificateActivityModel?,
    @Expose
    @SerializedName("successful") val successful: Boolean?,
    @Expose
    @SerializedName("code") val code: String?,
    @Expose
    @SerializedName("infoRequest") val certificate: CertificateModel?
) {
    /**
     * Resolves through the nested status's code, not the top-level code field; a null status
     * yields a lookup with null.
     */
    fun getStatusType(): CertificateStatus? {
        return CertificateStatus.getStatusByCode(status?.code)
    }
}
