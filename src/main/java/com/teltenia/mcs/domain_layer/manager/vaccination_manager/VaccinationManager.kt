/*
 * Declares the two vaccination-certificate operations: reading the current certificate info and
 * sending a certificate request, each answered as an ApiResponse of VaccinationResponseModel.
 */
package com.teltenia.mcs.domain_layer.manager.vaccination_manager

import com.teltenia.mcs.data_layer.model.vaccination.VaccinationResponseModel
import com.teltenia.mcs.data_layer.request_body.CertificateRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface VaccinationManager {

    fun getCertificateInfo(): ApiResponse<VaccinationResponseModel>
    fun sendCertificate(certificate: CertificateRequest): ApiResponse<VaccinationResponseModel>

}
