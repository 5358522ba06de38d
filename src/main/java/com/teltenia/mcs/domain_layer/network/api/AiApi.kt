/*
 * Retrofit declarations for the AI assistant's usage limit, its dialogues and their messages,
 * popular messages, a dialogue warning, and sending messages. Each method returns ApiResponse, the
 * type that ApiResponseAdapter.Factory handles.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.request_body.aiRequest.DialogueRequest
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueMessagesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialoguePopularMessagesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueWarningResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.UserDialoguesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.UserRemainingLimitInfoResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The AI assistant's dialogues. Answers to sent messages arrive over the AI web socket, so the
 * send calls return no body.
 */
interface AiApi {
    @GET("v1/ai/users/limit")
    fun getUsersRemainingLimitInfo(): ApiResponse<UserRemainingLimitInfoResponse>

    /**
     * Paged list selected by page size and page index, e.g. ?size=20&page=1.
     */
    @GET("v1/ai/dialogues")
    fun getDialogues(
        @Query("size") size: Int,
        @Query("page") page: Int
    ): ApiResponse<UserDialoguesResponse>

    @POST("v1/ai/dialogues")
    fun setDialogue(@Body request: DialogueRequest): ApiResponse<DialogueResponse>

    @GET("v1/ai/messages/popular")
    fun getPopularMessages(): ApiResponse<DialoguePopularMessagesResponse>

    @GET("v1/ai/dialogues/warning")
    fun getDialoguesWarning(): ApiResponse<DialogueWarningResponse>

    /**
     * The id fills the {dialogueUuid} segment, e.g. v1/ai/dialogues/abc/messages.
     */
    @GET("v1/ai/dialogues/{dialogueUuid}/messages")
    fun getDialogueMessages(@Path("dialogueUuid") dialogueUuid: String): ApiResponse<List<DialogueMessagesResponse>>

    /**
     * With Unit the body is not read, so only success or an ApiError reaches the caller.
     */
    @POST("v1/ai/messages")
    fun sendMessageToAi(@Body request: MessageRequest): ApiResponse<Unit>

    /**
     * Posts to messages/start instead of messages, with a StartChatMessageRequest body.
     */
    @POST("v1/ai/messages/start")
    fun sendMessageToAiAndStartChat(@Body request: StartChatMessageRequest): ApiResponse<Unit>
}
