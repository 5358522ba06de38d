/*
 * Contract for fetching, creating, editing and cancelling certificate requests, for looking up
 * their groups, kinds and addresses, and for registering change listeners. Every data call returns
 * an ApiResponse that carries either the result or an error.
 */
package com.teltenia.mcs.domain_layer.manager.certificates_manager

import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.data_layer.model.certificates.CertificateStatusModel
import com.teltenia.mcs.data_layer.model.certificates.address.CertificateAddressModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateKindModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface CertificatesManager {

    /**
     * limit and offset default to null, and implementations that override this method inherit
     * those defaults.
     */
    fun getAllMyCertificates(
        limit: Int? = null,
        offset: Int? = null
    ): ApiResponse<List<CertificateModel>>

    fun getCertificateByCode(code: String): ApiResponse<CertificateModel>

    /**
     * count is passed as a String, and fields holds any extra request fields sent alongside the
     * kind, address and count.
     */
    fun createCertificateRequest(kindCode: String,
                                 addressCode: String,
                                 count: String,
                                 fields: Map<String, String>
    ): ApiResponse<CertificateStatusModel>

    /**
     * certificateCode names the request being edited, and the other parameters have the same
     * meaning as in createCertificateRequest.
     */
    fun editCertificateRequest(certificateCode: String,
                               kindCode: String,
                               addressCode: String,
                               count: String,
                               fields: Map<String, String>
    ): ApiResponse<CertificateStatusModel>

    fun cancelCertificateRequest(code: String): ApiResponse<CertificateStatusModel>

    fun getGroups(): ApiResponse<List<CertificateGroupModel>>

    fun getTypesByGroupCode(code: String): ApiResponse<List<CertificateKindModel>>

    fun getTypeByCode(code: String): ApiResponse<CertificateKindModel>

    fun getAddressesByKindCode(kindCode: String): ApiResponse<List<CertificateAddressModel>>

    /**
     * The same listener instance must later be passed to unregisterListener for it to stop
     * receiving calls.
     */
    fun registerListener(listener: CertificatesChangeListener)

    fun unregisterListener(listener: CertificatesChangeListener)

}
