/*
 * Declares Retrofit endpoints for hazard statements: filtered and personal lists, reading,
 * creating and editing one statement, rating, reopening, closing and advancing it, plus the
 * reference lists (locations, elimination reasons, types, kinds) used to fill one in. Every
 * annotated URL here is absolute, so Retrofit sends it as written and ignores the base URL the
 * instance was built with. Optional query parameters default to null, and Retrofit leaves a null
 * query value out of the URL, so callers pass only the filters they need. Statement calls put the
 * id into the {id} segment, and Retrofit rejects a null path value when it builds the request, so
 * a real id is required despite the nullable type.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatementCloseBasedOn
import com.teltenia.mcs.data_layer.request_body.hazard_statement.HazardStatementRevisionRequest
import com.teltenia.mcs.data_layer.response_body.HazardStatementResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HazardStatementApi {
    /**
     * Paging is by limit and offset; for example limit=20 with offset=40 asks for the third page
     * of twenty. The date filters are passed on as the given strings with no formatting here, so
     * their format is up to the caller.
     */
    @GET("https://api.example/apiv2/hazard/statement/")
    fun getFilteredRequests(
        @Query("fields") fields: String? = null,
        @Query("order") order: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("status") status: String? = null,
        @Query("location_depth_1") locationDepth1: Int? = null,
        @Query("location_depth_2") locationDepth2: Int? = null,
        @Query("location_depth_3") locationDepth3: Int? = null,
        @Query("request_id") requestId: String? = null,
        @Query("detection_date") detectionDate: String? = null,
        @Query("elimination_date") eliminationDate: String? = null,
        @Query("creator_id") creatorId: Int? = null,
        @Query("responsible_id") responsibleId: Int? = null
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Takes only the paging, order and status keys of getFilteredRequests; the scope comes from
     * the /my path rather than from a parameter.
     */
    @GET("https://api.example/apiv2/hazard/statement/my")
    fun getMyRequests(
        @Query("fields") fields: String? = null,
        @Query("order") order: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("status") status: String? = null
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Same keys as getMyRequests; only the /my/responsible path differs.
     */
    @GET("https://api.example/apiv2/hazard/statement/my/responsible")
    fun getResponsibleRequests(
        @Query("fields") fields: String? = null,
        @Query("order") order: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("status") status: String? = null
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Returns a count object rather than a list; with status null the key is omitted and no status
     * filter is sent.
     */
    @GET("https://api.example/apiv2/hazard/statement/my/responsible/count")
    fun getResponsibleRequestsCountByStatus(
        @Query("status") status: String? = null
    ): ApiResponse<HazardStatementResponse.HazardStatementsCount>


    @GET("https://api.example/apiv2/hazard/statement/{id}")
    fun getHazardStatement(
        @Path("id") hazardStatementId: Long?
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * The body is a prebuilt OkHttp RequestBody, so the caller chooses its content type and
     * encoding; sendRequest below works the same way.
     */
    @PUT("https://api.example/apiv2/hazard/statement/{id}")
    fun editHazardStatement(
        @Path("id") hazardStatementId: Long?,
        @Body request: RequestBody
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Posts to the collection path, with no id in the URL.
     */
    @POST("https://api.example/apiv2/hazard/statement")
    fun sendRequest(
        @Body request: RequestBody,
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    fun deleteHazardStatement(
        statementId: Long,
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Sent as a form-encoded body with the fields rating and rating_comment; Retrofit drops a null
     * rating_comment, while the Int rating is always sent.
     */
    @FormUrlEncoded
    @PUT("https://api.example/apiv2/hazard/statement/{id}/score")
    fun setGeneralRating(
        @Path("id") hazardStatementId: Long?,
        @Field("rating") rating: Int,
        @Field("rating_comment") ratingComment: String?,
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Unlike the rating call, the revision data is serialized as a body object rather than sent as
     * form fields.
     */
    @PUT("https://api.example/apiv2/hazard/statement/{id}/reopen")
    fun sendForRevision(
        @Path("id") hazardStatementId: Long?,
        @Body revisionRequest: HazardStatementRevisionRequest
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Needs only the id; this PUT has no body parameter.
     */
    @PUT("https://api.example/apiv2/hazard/statement/{id}/close")
    fun closeHazardStatement(
        @Path("id") hazardStatementId: Long?
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Here the id is a non-null Long, and the chosen basis is serialized as the request body.
     */
    @PUT("https://api.example/apiv2/hazard/statement/{id}/closeBasedOn")
    fun closeHazardStatementBasedOn(
        @Path("id") id: Long,
        @Body basedOn: HazardStatementCloseBasedOn
    ): ApiResponse<HazardStatementResponse.HazardStatements>

    /**
     * Uses page, orderBy and orderSort instead of the offset and order keys of the list calls, and
     * page is a String. No parameter has a default, so callers must pass null for each key they
     * want left out.
     */
    @GET("https://api.example/apiv2/hazard/statement/{id}/hazardBasedOnList")
    fun getHazardStatementsForClosingBasedOn(
        @Path("id") id: Long,
        @Query("searchString") searchString: String?,
        @Query("page") page: String?,
        @Query("limit") limit: Int?,
        @Query("orderBy") orderBy: String?,
        @Query("orderSort") orderSort: String?,
        @Query("fields") fields: String?
    ): ApiResponse<HazardStatementResponse.HazardStatements>


    /**
     * A null parentId is omitted from the query.
     */
    @GET("https://api.example/apiv2/hazard/locations")
    fun getHazardLocations(
        @Query("parent_id") parentId: Int?,
    ): ApiResponse<HazardStatementResponse.HazardLocations>

    @GET("https://api.example/apiv2/hazard/elimination_reasons")
    fun getEliminationReasons(): ApiResponse<HazardStatementResponse.HazardEliminationReasons>

    /**
     * Another PUT keyed only by id, with no body parameter.
     */
    @PUT("https://api.example/apiv2/hazard/statement/{id}/proceed")
    fun proceedHazardStatement(@Path("id") hazardStatementId: Long?): ApiResponse<HazardStatementResponse.HazardStatements>

    @GET("https://api.example/apiv2/hazard/types")
    fun getHazardTypes(): ApiResponse<HazardStatementResponse.HazardTypes>

    /**
     * Both classifier calls hit the same /hazard/kinds endpoint and differ only in the query key:
     * this one sends its argument as type_id.
     */
    @GET("https://api.example/apiv2/hazard/kinds")
    fun getHazardFirstClassifiers(@Query("type_id") typeId: Int?): ApiResponse<HazardStatementResponse.HazardKinds>

    /**
     * Sends its argument under parent_id, even though the parameter is named typeId.
     */
    @GET("https://api.example/apiv2/hazard/kinds")
    fun getHazardSecondClassifiers(@Query("parent_id") typeId: Int?): ApiResponse<HazardStatementResponse.HazardKinds>

}
