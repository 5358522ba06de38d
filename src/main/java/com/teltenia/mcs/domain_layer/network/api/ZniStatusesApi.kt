/*
 * Declares the issue and user-story endpoints on absolute URLs: an access request, an auth-token
 * fetch, paged lists of the user's own items, assessed and not-assessed lists with filters,
 * single-item details, rating and commenting. Paging is offset-based: the Kotlin parameters
 * startAt and maxResult are sent as offset and limit. The list and detail calls all return
 * ZniAllModel.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.zni_statuses.ZniAllModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniAuthTokens
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniMessageResponse
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniResponseRatingModel
import com.teltenia.mcs.data_layer.request_body.zni_statuses.ZniMessageBody
import com.teltenia.mcs.data_layer.request_body.zni_statuses.ZniRatingModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZniStatusesApi {

    /**
     * Both query values are nullable, and a null one is left off the URL. The result type is Unit,
     * so callers get only success or failure and no body model.
     */
    @GET("https://portal.example/apiv2/jira/projects/access")
    fun doAccessRequest(@Query("key") key: String?, @Query("issueId") issueId: String?): ApiResponse<Unit>

    @GET("https://portal.example/apiv2/jira/auth")
    fun fetchAuthTokens(): ApiResponse<ZniAuthTokens>

    /**
     * Example: startAt 20 and maxResult 10 with both flags null send ?offset=20&limit=10; setting
     * isCompleted to true adds isCompleted=true.
     */
    @GET("https://portal.example/apiv2/jira/issues/my")
    fun getZniStatuses(
        @Query("offset") startAt: Int,
        @Query("limit") maxResult: Int,
        @Query("isCompleted") isCompleted: Boolean? = null,
        @Query("isAssessed") isAssessed: Boolean? = null
    ): ApiResponse<ZniAllModel>

    @GET("https://portal.example/apiv2/jira/user_stories/my")
    fun getUserStory(
        @Query("offset") startAt: Int,
        @Query("limit") maxResult: Int,
        @Query("isCompleted") isCompleted: Boolean? = null,
    ): ApiResponse<ZniAllModel>

    /**
     * The id is a String path segment and the body is a ZniRatingModel; sendMessage below follows
     * the same pattern with a ZniMessageBody.
     */
    @POST("https://portal.example/apiv2/jira/issues/{id}/assessment")
    fun ratingZniStatus(
        @Path("id") taskId: String,
        @Body ratingModel: ZniRatingModel
    ): ApiResponse<ZniResponseRatingModel>

    @POST("https://portal.example/apiv2/jira/issues/{id}/comment")
    fun sendMessage(
        @Path("id") id: String,
        @Body body: ZniMessageBody
    ): ApiResponse<ZniMessageResponse>

    @GET("https://portal.example/apiv2/jira/issues/{id}")
    fun getDetailZniStatus(
        @Path("id") zniId: String
    ): ApiResponse<ZniAllModel>

    @GET("https://portal.example/apiv2/jira/user_stories/{id}")
    fun getDetailUserStory(
        @Path("id") zniId: String
    ): ApiResponse<ZniAllModel>

    /**
     * Every filter here is a non-null String, so each call sends all six query parameters; the
     * not-assessed call below takes the identical set.
     */
    @GET("https://portal.example/apiv2/jira/issues/my/assessed")
    fun getZniStatusesAssessed(
        @Query("offset") startAt: Int,
        @Query("limit") maxResult: Int,
        @Query("title") filterText: String,
        @Query("statusIds") statuses: String,
        @Query("planedDateInterval") dateInterval: String,
        @Query("userRoles") userRoles: String,
    ): ApiResponse<ZniAllModel>

    @GET("https://portal.example/apiv2/jira/issues/my/not_assessed")
    fun getZniStatusesNotAssessed(
        @Query("offset") startAt: Int,
        @Query("limit") maxResult: Int,
        @Query("title") filterText: String,
        @Query("statusIds") statuses: String,
        @Query("planedDateInterval") dateInterval: String,
        @Query("userRoles") userRoles: String,
    ): ApiResponse<ZniAllModel>
}
