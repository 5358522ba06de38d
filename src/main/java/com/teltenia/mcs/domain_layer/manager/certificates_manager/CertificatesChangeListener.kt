/*
 * Callbacks that receive the certificate model of a certificate that was created or changed.
 */
package com.teltenia.mcs.domain_layer.manager.certificates_manager

import com.teltenia.mcs.data_layer.model.certificates.CertificateModel

interface CertificatesChangeListener {
    fun onCertificateCreated(certificate: CertificateModel)
    fun onCertificateChanged(certificate: CertificateModel)
}
