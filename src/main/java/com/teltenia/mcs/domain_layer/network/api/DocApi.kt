/*
 * Declares Retrofit endpoints for document tasks across v1 and v2 API paths: listing tasks,
 * reading task details, signing, confirming with a code, rejecting and closing. A task is
 * addressed by three integers, workId, subworkId and taskId, which every per-task call places in
 * the path in that order. List and detail calls exist in both v1 and v2 forms and return different
 * response models. All URLs are absolute.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.model.doc.DocTasksData
import com.teltenia.mcs.data_layer.model.doc.NewDocTaskModel
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailInfoBody
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsModel
import com.teltenia.mcs.data_layer.model.doc.sign.ConfirmationResponseModel
import com.teltenia.mcs.data_layer.model.doc.sign.RejectDocResponseModel
import com.teltenia.mcs.data_layer.model.doc.sign.RejectReasonModel
import com.teltenia.mcs.data_layer.model.doc.sign.SignDocResponseModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import kotlin.Unit

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DocApi {

    @GET("https://api.example/api/v2/doc/tasks/list")
    fun getTasks_v2(
        @Query("sort") sort: String
    ): ApiResponse<DocTasksData>

    /**
     * Overload of the call above that adds search; a null query omits the parameter, which makes
     * the request identical to the one-argument form.
     */
    @GET("https://api.example/api/v2/doc/tasks/list")
    fun getTasks_v2(
        @Query("sort") sort: String,
        @Query("search") query: String?
    ): ApiResponse<DocTasksData>



    @GET("https://api.example/api/v2/doc/tasks/detail/{workId}/{subworkId}/{taskId}")
    fun getTaskDetailsV2(
        @Path("workId") workId: Int,
        @Path("subworkId") subworkId: Int,
        @Path("taskId") taskId: Int
    ): ApiResponse<DocTaskDetailInfoBody>

    /**
     * Form-posts the confirmation key and code for a task, with reject sent as an integer field;
     * every parameter type is non-null, so each field is always sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/v1/doc/contract_v2/signing/{workId}/{subworkId}/{taskId}/confirm")
    fun confirmWithCode(
        @Path("workId") workId: Int,
        @Path("subworkId") subWorkId: Int,
        @Path("taskId") taskId: Int,
        @Field("confirm_key") confirmKey: String,
        @Field("confirm_code") confirmCode: String,
        @Field("confirm_reject") reject: Int,
        @Field("disposition") disposition: String,
        @Field("comment") comment: String
    ): ApiResponse<ConfirmationResponseModel>


    @GET("https://api.example/api/v1/doc/contract/rejections")
    fun getRejections(): ApiResponse<List<RejectReasonModel>>

    /**
     * Posts to the same signing path as confirmWithCode, but ending in reject; the disposition
     * action and the disposition travel as separate form fields.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/v1/doc/contract_v2/signing/{workId}/{subworkId}/{taskId}/reject")
    fun rejectDoc(
        @Path("workId") workId: Int,
        @Path("subworkId") subWorkId: Int,
        @Path("taskId") taskId: Int,
        @Field("comment") comment: String,
        @Field("disp_action") dispositionAction: String,
        @Field("disposition") disposition: String
    ): ApiResponse<RejectDocResponseModel>

    /**
     * Closing uses a PUT with form fields; the Unit response type means no body content is handed
     * to the caller.
     */
    @FormUrlEncoded
    @PUT("https://api.example/api/v1/doc/tasks/close/{workId}/{subworkId}/{taskId}")
    fun taskClose(
        @Path("workId") workId: Int,
        @Path("subworkId") subWorkId: Int,
        @Path("taskId") taskId: Int,
        @Field("disposition") disposition: String,
        @Field("comment") comment: String
    ): ApiResponse<Unit>

    /**
     * The Boolean isSignedByProxy and the Int signerPosition are form-encoded through their string
     * forms, such as true or 2.
     */
    @FormUrlEncoded
    @POST("https://api.example/api/v2/doc/tasks/signing/{workId}/{subworkId}/{taskId}")
    fun signingMethod(
        @Path("workId") workId: Int,
        @Path("subworkId") subworkId: Int,
        @Path("taskId") taskId: Int,
        @Field("sign_method") signMethod: String,
        @Field("is_signed_by_proxy") isSignedByProxy: Boolean,
        @Field("signer_position") signerPosition: Int,
        @Field("disposition") disposition: String,
        @Field("comment") comment: String
    ): ApiResponse<Unit>

    /**
     * v1 list paged by limit and page number; for example, limit 20 and page 3 add limit=20&page=3
     * next to sort in the query.
     */
    @GET("https://api.example/api/v1/doc/tasks/list")
    fun getTasks(
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): ApiResponse<NewDocTaskModel>

    @GET("https://api.example/api/v1/doc/tasks/list")
    fun getTasks(
        @Query("sort") sort: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("search") query: String?
    ): ApiResponse<NewDocTaskModel>

    @GET("https://api.example/api/v1/doc/tasks/detail/{workId}/{subworkId}/{taskId}")
    fun getTaskDetails(
        @Path("workId") workId: Int,
        @Path("subworkId") subworkId: Int,
        @Path("taskId") taskId: Int
    ): ApiResponse<DocTaskDetailsModel>

    /**
     * Starts signing with only the three ids in the path; there is no form annotation or field, so
     * the POST carries no parameters.
     */
    @POST("https://api.example/api/v1/doc/contract_v2/signing/{workId}/{subworkId}/{taskId}")
    fun signDoc(
        @Path("workId") workId: Int,
        @Path("subworkId") subWorkId: Int,
        @Path("taskId") taskId: Int
    ): ApiResponse<SignDocResponseModel>

}
