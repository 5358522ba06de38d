/*
 * Declares the Retrofit endpoints under the eco_control paths. It covers reference lists
 * (departments, areas, curators, violation and warning types), a role check for the caller, and
 * the creation, editing and listing of acts and discrepancy requests. Reads are GETs with optional
 * paging and filters that Retrofit drops when null. Writes are multipart requests that pair a map
 * of text parts with a list of photo parts, both built by the caller. Every URL is absolute, so
 * the Retrofit base URL plays no part here.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.response_body.EnvironmentControlResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface EnvironmentControlApi {
    @GET("https://portal.example/apiv2/eco_control/departments")
    fun getDepartments(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null
    ): ApiResponse<EnvironmentControlResponse.Department>

    /**
     * departmentId is a Long, and Retrofit leaves it out of the query when it is null.
     */
    @GET("https://portal.example/apiv2/eco_control/areas")
    fun getDepartmentAreas(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("departmentId") departmentId: Long? = null
    ): ApiResponse<EnvironmentControlResponse.DepartmentArea>

    /**
     * The Kotlin parameter titleQuery is sent under the query name title.
     */
    @GET("https://portal.example/apiv2/eco_control/curators")
    fun getCurators(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("title") titleQuery: String? = null
    ): ApiResponse<EnvironmentControlResponse.Curator>

    @GET("https://portal.example/apiv2/eco_control/curators/me/check")
    fun checkMyRole(): ApiResponse<EnvironmentControlResponse.UserRole>

    /**
     * parentId is sent only when non-null; offset and limit follow the same rule.
     */
    @GET("https://portal.example/apiv2/eco_control/violation_types")
    fun getViolationTypes(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("parentId") parentId: Long? = null
    ): ApiResponse<EnvironmentControlResponse.ViolationType>

    //acts
    @Multipart
    @POST("https://portal.example/apiv2/eco_control/acts")
    fun createAct(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: List<MultipartBody.Part>,
    ): ApiResponse<EnvironmentControlResponse.ResponseStatus>

    @Multipart
    @PUT("https://portal.example/apiv2/eco_control/acts/{id}")
    fun editAct(
        @Path("id") id: Long,
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: List<MultipartBody.Part>,
    ): ApiResponse<EnvironmentControlResponse.ResponseStatus>

    /**
     * offset is a Long here and in getMyActs, unlike the Int offsets of the other lists. filters
     * adds extra query pairs, each key and value sent as given.
     */
    @GET("https://portal.example/apiv2/eco_control/acts")
    fun getActs(
        @Query("offset") offset: Long? = null,
        @Query("limit") limit: Int? = null,
        @QueryMap filters: Map<String, String>? = null
    ): ApiResponse<EnvironmentControlResponse.Act>

    /**
     * Same parameters and reply as getActs, but the acts/my path, not a filter, decides which acts
     * are listed.
     */
    @GET("https://portal.example/apiv2/eco_control/acts/my")
    fun getMyActs(
        @Query("offset") offset: Long? = null,
        @Query("limit") limit: Int? = null,
        @QueryMap filters: Map<String, String>? = null
    ): ApiResponse<EnvironmentControlResponse.Act>

    /**
     * Warning types come from the discrepancies request_types path, with the same paging and
     * parentId parameters as getViolationTypes.
     */
    @GET("https://portal.example/apiv2/eco_control/discrepancies/request_types")
    fun getWarningTypes(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("parentId") parentId: Long? = null
    ): ApiResponse<EnvironmentControlResponse.WarningType>

    //discrepancies
    @Multipart
    @POST("https://portal.example/apiv2/eco_control/discrepancies/requests")
    fun createDiscrepancy(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: List<MultipartBody.Part>,
    ): ApiResponse<EnvironmentControlResponse.ResponseDiscrepancyStatus>

    @Multipart
    @PUT("https://portal.example/apiv2/eco_control/discrepancies/requests/{Id}")
    fun editDiscrepancy(
        @Path("Id") id: Long,
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: List<MultipartBody.Part>,
    ): ApiResponse<EnvironmentControlResponse.ResponseDiscrepancyStatus>

    /**
     * id fills {Id}; the reply uses the same Discrepancy type that getMyDiscrepancies returns for
     * its list.
     */
    @GET("https://portal.example/apiv2/eco_control/discrepancies/requests/{Id}")
    fun getDiscrepancy(
        @Path("Id") id: Long
    ): ApiResponse<EnvironmentControlResponse.Discrepancy>

    @GET("https://portal.example/apiv2/eco_control/discrepancies/requests/my")
    fun getMyDiscrepancies(
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @QueryMap filters: Map<String, String>? = null
    ): ApiResponse<EnvironmentControlResponse.Discrepancy>

    /**
     * Sends a PUT to the same path with the same part layout as editDiscrepancy. Any difference
     * between the two calls therefore lies only in the body map and photos the caller supplies.
     */
    @Multipart
    @PUT("https://portal.example/apiv2/eco_control/discrepancies/requests/{Id}")
    fun reAddedDiscrepancy(
        @Path("Id") id: Long,
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part photos: List<MultipartBody.Part>,
    ): ApiResponse<EnvironmentControlResponse.ResponseDiscrepancyStatus>
}
