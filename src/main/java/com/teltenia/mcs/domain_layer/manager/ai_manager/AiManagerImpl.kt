/*
 * Implements AiManager by forwarding each call to the AiApi it is given and returning that API's
 * ApiResponse as it is. Only sendMessageToAi adds logic: it picks one of two endpoints depending
 * on whether a dialogue id is present. No conversion or error mapping happens in this class.
 */
package com.teltenia.mcs.domain_layer.manager.ai_manager

import com.teltenia.mcs.data_layer.request_body.aiRequest.DialogueRequest
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueMessagesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialoguePopularMessagesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.DialogueWarningResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.UserDialoguesResponse
import com.teltenia.mcs.data_layer.response_body.aiResponse.UserRemainingLimitInfoResponse
import com.teltenia.mcs.domain_layer.network.api.AiApi
import com.teltenia.mcs.domain_layer.network.api.MessageRequest
import com.teltenia.mcs.domain_layer.network.api.StartChatMessageRequest
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

class AiManagerImpl(private val api: AiApi) : AiManager {

    override fun getUsersRemainingLimitInfo(): ApiResponse<UserRemainingLimitInfoResponse> {
        return api.getUsersRemainingLimitInfo()
    }

    override fun getDialogues(size: Int, page: Int): ApiResponse<UserDialoguesResponse> {
        return api.getDialogues(size, page)
    }

    override fun setDialogue(request: DialogueRequest): ApiResponse<DialogueResponse> {
        return api.setDialogue(request)
    }

    override fun getPopularMessages(): ApiResponse<DialoguePopularMessagesResponse> {
        return api.getPopularMessages()
    }

    override fun getDialoguesWarning(): ApiResponse<DialogueWarningResponse> {
        return api.getDialoguesWarning()
    }

    override fun getDialogueMessages(dialogueUuid: String): ApiResponse<List<DialogueMessagesResponse>> {
        return api.getDialogueMessages(dialogueUuid)
    }

    override fun sendMessageToAi(
        dialogId: String?,
        socketId: String,
        content: String
    ): ApiResponse<Unit> {
        // A null dialogId routes to the start-chat endpoint, whose request carries only the socket
        // id and the content. Otherwise the id is included so the message joins that dialogue. For
        // example, sendMessageToAi(null, "s1", "hi") sends StartChatMessageRequest("s1", "hi").
        return when (dialogId) {
            null -> api.sendMessageToAiAndStartChat(StartChatMessageRequest(socketId, content))
            else -> api.sendMessageToAi(MessageRequest(dialogId, socketId, content))
        }
    }
}
