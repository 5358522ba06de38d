/*
 * Declares the AI dialogue operations as synchronous calls. Each call returns an ApiResponse that
 * wraps a typed response body, so callers read success, value and error from the result.
 */
package com.teltenia.mcs.domain_layer.manager.ai_manager

import com.teltenia.mcs.data_layer.request_body.aiRequest.DialogueRequest
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueMessagesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialoguePopularMessagesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueWarningResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.UserDialoguesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.UserRemainingLimitInfoResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

interface AiManager {
    fun getUsersRemainingLimitInfo(): ApiResponse<UserRemainingLimitInfoResponse>
    /**
     * size and page are passed through unchanged as paging parameters.
     */
    fun getDialogues(size: Int, page: Int): ApiResponse<UserDialoguesResponse>
    fun setDialogue(request: DialogueRequest): ApiResponse<DialogueResponse>
    fun getPopularMessages(): ApiResponse<DialoguePopularMessagesResponse>
    fun getDialoguesWarning(): ApiResponse<DialogueWarningResponse>
    fun getDialogueMessages(dialogueUuid: String): ApiResponse<List<DialogueMessagesResponse>>
    /**
     * A null dialogId means there is no dialogue yet, and the implementation then starts a new
     * chat with this message instead of posting to an existing one.
     */
    fun sendMessageToAi(dialogId: String?, socketId: String, content: String): ApiResponse<Unit>
}
