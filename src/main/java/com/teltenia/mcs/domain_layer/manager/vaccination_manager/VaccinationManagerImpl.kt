/*
 * Turns VaccinationApi replies into a single-certificate ApiResponse. Each method calls the API;
 * if the call succeeds with a body whose item count is positive, it wraps the first item in a new
 * successful Retrofit Response. In every other case it returns an ApiResponse built from the
 * call's error.
 */
package com.teltenia.mcs.domain_layer.manager.vaccination_manager

import com.teltenia.mcs.data_layer.model.vaccination.VaccinationResponseModel
import com.teltenia.mcs.data_layer.request_body.CertificateRequest
import com.teltenia.mcs.domain_layer.network.api.VaccinationApi
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.Response

class VaccinationManagerImpl constructor(
    private val api: VaccinationApi
) : VaccinationManager {

    override fun getCertificateInfo(): ApiResponse<VaccinationResponseModel> {
        val vaccinationResponse = api.getCertificateInfo()
        if (vaccinationResponse.isSuccessful && vaccinationResponse.value != null) {
            val itemsCount = vaccinationResponse.value!!.itemsCount
            // Elvis binds tighter than the comparison, so a null itemsCount counts as 0; a count
            // of 0 skips the items and falls through to the error result.
            if (itemsCount ?: 0 > 0) {
                val items = vaccinationResponse.value!!.items
                val certificate = Response.success(items!![0])
                return ApiResponse(certificate)
            }
        }
        return ApiResponse(vaccinationResponse.error)
    }

    /**
     * Same steps as getCertificateInfo, applied to the reply for the sent request.
     */
    override fun sendCertificate(certificate: CertificateRequest): ApiResponse<VaccinationResponseModel> {
        val vaccinationResponse = api.sendCertificate(certificate)
        if (vaccinationResponse.isSuccessful && vaccinationResponse.value != null) {
            val itemsCount = vaccinationResponse.value!!.itemsCount
            if (itemsCount ?: 0 > 0) {
                val items = vaccinationResponse.value!!.items
                val certificate = Response.success(items!![0])
                return ApiResponse(certificate)
            }
        }
        return ApiResponse(vaccinationResponse.error)
    }


}
