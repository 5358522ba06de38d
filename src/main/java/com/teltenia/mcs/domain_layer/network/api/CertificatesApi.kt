/*
 * Declares Retrofit endpoints for info requests: listing your own, fetching one by code, the
 * lookup lists of groups, kinds and addresses, and creating, editing or cancelling a request.
 * Kinds can be filtered by a group code, and addresses are fetched for a kind code. Each URL is
 * absolute, so any base URL is overridden.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.response_body.CertificatesResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CertificatesApi {

    @GET("https://api.example/apiv2/info_request/my")
    fun getAllMyCertificates(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("fields") fields: String? = null,
        @Query("order") order: String? = null
    ): ApiResponse<CertificatesResponse.Certificates>

    @GET("https://api.example/apiv2/info_request/{code}")
    fun getCertificate(
        @Path("code") code: String? = null
    ): ApiResponse<CertificatesResponse.Certificates>

    @GET("https://api.example/apiv2/info_request/addresses")
    fun getAddressesByKindCode(
        @Query("kind") kindCode: String
    ): ApiResponse<CertificatesResponse.Addresses>

    @GET("https://api.example/apiv2/info_request/groups")
    fun getGroups(): ApiResponse<CertificatesResponse.Groups>

    /**
     * A null group code omits the group parameter.
     */
    @GET("https://api.example/apiv2/info_request/kinds")
    fun getTypesByGroupCode(
        @Query("group") groupCode: String? = null
    ): ApiResponse<CertificatesResponse.Kinds>

    @GET("https://api.example/apiv2/info_request/kinds/{code}")
    fun getTypeByCode(
        @Path("code") code: String
    ): ApiResponse<CertificatesResponse.Kinds>

    /**
     * Each map entry becomes one form field, keyed by the map key, so the caller alone decides
     * which request fields are sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/apiv2/info_request/")
    fun createCertificateRequest(
        @FieldMap fields: Map<String, String>
    ): ApiResponse<CertificatesResponse.Status>

    /**
     * Uses the same form encoding as creation, sent as a PUT to the edit path of the given code.
     */
    @FormUrlEncoded
    @PUT("https://api.example/apiv2/info_request/{code}/edit")
    fun editCertificateRequest(
        @Path("code") certificateCode: String,
        @FieldMap fields: Map<String, String>
    ): ApiResponse<CertificatesResponse.Status>

    /**
     * A null code is rejected by Retrofit when the request is built, despite the default.
     */
    @DELETE("https://api.example/apiv2/info_request/{code}")
    fun cancelCertificateRequest(
        @Path("code") code: String? = null
    ): ApiResponse<CertificatesResponse.Status>

}
