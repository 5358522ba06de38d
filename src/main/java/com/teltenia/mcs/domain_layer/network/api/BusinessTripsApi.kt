/*
 * Declares Retrofit endpoints for business trips: two list queries (own trips and trips awaiting
 * approval), a lookup by code, and approve, reject and cancel actions on a single trip. Every URL
 * is absolute, so Retrofit ignores the instance's base URL for these calls. Methods return
 * ApiResponse directly rather than Call, so the Retrofit instance must have a call adapter that
 * produces that type.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.response_body.BusinessTripsResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BusinessTripsApi {

    /**
     * Any argument left null drops its query parameter from the URL, so a call with all defaults
     * sends no query string at all.
     */
    @GET("https://api.example/apiv2/business_trip/my")
    fun getMyBusinessTrips(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("past") past: Int? = null,
        @Query("present") present: Int? = null,
        @Query("order") order: String? = null,
        @Query("fields") fields: String? = null
    ): ApiResponse<BusinessTripsResponse.Trips>

    @GET("https://api.example/apiv2/business_trip/my_approve")
    fun getToApproveBusinessTrips(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("past") past: Int? = null,
        @Query("present") present: Int? = null,
        @Query("order") order: String? = null,
        @Query("fields") fields: String? = null
    ): ApiResponse<BusinessTripsResponse.Trips>

    /**
     * Although code defaults to null, Retrofit rejects a null path value when building the
     * request, so callers must pass one.
     */
    @GET("https://api.example/apiv2/business_trip/{code}")
    fun getBusinessTrip(
        @Path("code") code: String? = null
    ): ApiResponse<BusinessTripsResponse.Trips>

    @PUT("https://api.example/apiv2/business_trip/{code}/approve")
    fun approveBusinessTrip(
        @Path("code") code: String? = null
    ): ApiResponse<BusinessTripsResponse.Status>

    @FormUrlEncoded
    @PUT("https://api.example/apiv2/business_trip/{code}/reject")
    fun rejectBusinessTrip(
        @Path("code") code: String? = null,
        @Field("reason") reason: String? = null
    ): ApiResponse<BusinessTripsResponse.Status>

    @DELETE("https://api.example/apiv2/business_trip/{code}")
    fun cancelBusinessTrip(
        @Path("code") code: String? = null
    ): ApiResponse<BusinessTripsResponse.Status>


}
