/*
 * Retrofit declarations for the ideas bank. They cover a paged and filtered idea list, an idea's
 * detail, and creating, updating and publishing an idea. They also cover an idea's attachments and
 * authors, and the reference lists for companies, departments, divisions, statuses and
 * classificators, plus a booklet document.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaAttachment
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaCollabarator
import com.teltenia.mcs.data_layer.request_body.idea.CreateIdeaRequest
import com.teltenia.mcs.data_layer.request_body.idea.PublishIdeaRequest
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaCollabarator
import com.teltenia.mcs.data_layer.request_body.idea.UpdateIdeaRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The ideas bank. Calls that change an idea's authors or attachments answer with the idea.
 * Null query values are left out.
 */
interface BankIdeaApi {
    /**
     * Only filter has a default, so Kotlin callers may omit it; every other argument must be
     * passed, even as null. A list in offerClassificatorIds repeats the parameter per element,
     * e.g. offerClassificatorIds=1&offerClassificatorIds=2.
     */
    @GET("v1/mobile/ideas")
    fun loadIdeaList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filter") filter: String? = null,
        @Query("name") name: String?,
        @Query("problem") problem: String?,
        @Query("solution") solution: String?,
        @Query("result") result: String?,
        @Query("isPublished") isPublished: Boolean?,
        @Query("rational") rational: Boolean?,
        @Query("departmentId") departmentId: Int?,
        @Query("orgId") orgId: Int?,
        @Query("divisionId") divisionId: Int?,
        @Query("publishFrom") publishFrom: String?,
        @Query("publishTo") publishTo: String?,
        @Query("offerClassificatorIds") offerClassificatorIds: List<Int>?
    ): ApiResponse<List<IdeaItem>>

    /**
     * ideaId fills the path, e.g. v1/mobile/ideas/15.
     */
    @GET("v1/mobile/ideas/{ideaId}")
    fun loadIdeaDetail(@Path("ideaId") ideaId: Int): ApiResponse<Idea>

    @POST("v1/mobile/ideas")
    fun createIdea(@Body request: CreateIdeaRequest): ApiResponse<Idea>

    /**
     * Retrofit refuses a null path value and throws IllegalArgumentException before sending. That
     * holds for every nullable path id in this interface.
     */
    @PUT("v1/mobile/ideas/{ideaId}")
    fun updateIdea(
        @Path("ideaId") ideaId: Int?,
        @Body updateIdeaRequest: UpdateIdeaRequest
    ): ApiResponse<Idea>

    /**
     * Publishing posts to a fixed path, not to the idea's own path.
     */
    @POST("v1/mobile/ideas/publish")
    fun publishIdea(@Body request: PublishIdeaRequest): ApiResponse<Idea>

    @POST("v1/mobile/ideas/attachments")
    fun addIdeaAttachment(@Body attachment: CreateIdeaAttachment): ApiResponse<Idea>

    /**
     * Both ids fill the path, e.g. v1/mobile/ideas/15/attachments/3.
     */
    @DELETE("v1/mobile/ideas/{ideaId}/attachments/{fileId}")
    fun deleteIdeaAttachment(
        @Path("ideaId") ideaId: Int?,
        @Path("fileId") fileId: Int?
    ): ApiResponse<Idea>

    @POST("v1/mobile/ideas/authors")
    fun addIdeaAuthor(@Body createIdeaAuthor: CreateIdeaCollabarator): ApiResponse<Idea>

    /**
     * PUT on the same path that addIdeaAuthor posts to.
     */
    @PUT("v1/mobile/ideas/authors")
    fun updateIdeaAuthor(@Body updateIdeaAuthor: UpdateIdeaCollabarator): ApiResponse<Idea>

    /**
     * uid fills the path, e.g. v1/mobile/ideas/15/authors/8.
     */
    @DELETE("v1/mobile/ideas/{ideaId}/authors/{uid}")
    fun deleteIdeaAuthor(
        @Path("ideaId") ideaId: Int?,
        @Path("uid") uid: Int?
    ): ApiResponse<Idea>

    @GET("v1/mobile/ideas/companies")
    fun loadIdeaCompanies(): ApiResponse<List<IdNameModel>>

    /**
     * parentId is a String, unlike the Int ids elsewhere, and its text goes into the query as
     * given.
     */
    @GET("v1/mobile/ideas/departments")
    fun loadIdeaDepartments(@Query("parentId") parentId: String?): ApiResponse<List<IdNameModel>>

    @GET("v1/mobile/ideas/divisions")
    fun loadIdeaDivisions(@Query("parentId") parentId: String?): ApiResponse<List<IdNameModel>>

    @GET("v1/mobile/ideas/statuses")
    fun loadIdeaStatuses(): ApiResponse<List<IdNameModel>>

    @GET("v1/mobile/ideas/classificators")
    fun loadIdeaClassificators(): ApiResponse<List<IdNameModel>>

    @GET("v1/mobile/ideas/booklet")
    fun loadBooklet(): ApiResponse<Document>
}
