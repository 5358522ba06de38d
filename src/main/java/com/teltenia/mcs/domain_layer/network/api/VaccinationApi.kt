/*
 * Reads and submits a certificate through one absolute URL, which in Retrofit overrides any base
 * URL. GET fetches the current info and POST sends a CertificateRequest body, and both return
 * VaccinationResponse.Response.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.request_body.CertificateRequest
import com.teltenia.mcs.data_layer.response_body.VaccinationResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VaccinationApi {
    @GET("https://portal.example/apiv2/certificates/covid")
    fun getCertificateInfo(): ApiResponse<VaccinationResponse.Response>

    @POST("https://portal.example/apiv2/certificates/covid")
    fun sendCertificate(@Body certificate: CertificateRequest): ApiResponse<VaccinationResponse.Response>
}
