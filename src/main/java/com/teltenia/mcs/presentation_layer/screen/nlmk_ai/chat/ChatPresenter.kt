/*
 * Runs the AI chat screen, showing either a loaded dialogue or popular request suggestions, and
 * streams answers over a web socket. Each user message is appended together with a "..." AI
 * placeholder, then sent over HTTP with this presenter's socket id. Incoming socket chunks
 * accumulate in socketFullResponse and overwrite the trailing AI message, so the placeholder
 * becomes the growing answer. The connection flag is set on connect and cleared on close or
 * failure, so the next message reconnects. Most successful loads refresh the remaining-token
 * display.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat

import com.arellomobile.mvp.InjectViewState
import com.google.gson.Gson
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ai.aiWebSocket.MessageData
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.data_layer.model.ai.chatModel.SenderType
import com.teltenia.mcs.data_layer.model.ai.popularRequest.PopularRequest
import com.teltenia.mcs.extension.formatTimestamp
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chatsHistory.ChatsHistoryFragment
import com.tinder.scarlet.Message
import com.tinder.scarlet.WebSocket
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

@InjectViewState
class ChatPresenter(private val chatId: String) : BaseFragmentPresenter<ChatView>() {

    /**
     * One id per presenter, used both to connect the socket and in every send request.
     */
    private val socketId = UUID.randomUUID().toString()
    private var isSocketConnected = false
    /**
     * Immutable list replaced on each change, so the view receives a new list.
     */
    private var chatList: List<ChatMessage> = emptyList()
    /**
     * Concatenation of all chunks of the answer currently streaming; reset before each new
     * question.
     */
    private var socketFullResponse = ""

    companion object {
        // Extracts the streamed content chunk from a socket message; unparsable text yields ""
        private fun toValue(message: Message): String = when (message) {
            is Message.Text -> try {
                // A missing delta content also becomes "", so it adds nothing to the answer.
                Gson().fromJson(message.value, MessageData::class.java).data.message.delta.content ?: ""
            } catch (e: Exception) {
                ""
            }
            is Message.Bytes -> message.value.toString()
        }
    }

    init {
        // chatList is still empty during init, so an empty chatId always leads to popular
        // requests.
        if (chatId.isNotEmpty()) {
            loadHistoryChatById()
        } else if (chatList.isEmpty()) {
            getPopularMessages()
        }
    }

    fun onPopularRequestClicked(popularRequest: PopularRequest) {
        processUserMessage(popularRequest.request)
    }

    fun openHistoryScreen() {
        router.navigateTo(ChatsHistoryFragment.getScreen())
    }

    fun processUserMessage(message: String) {
        clearLastAiResponse()
        val userMessage = ChatMessage(message, SenderType.USER, System.currentTimeMillis().formatTimestamp())
        val aiLoadMessage = ChatMessage("...", SenderType.AI, System.currentTimeMillis().formatTimestamp())

        chatList = chatList + userMessage + aiLoadMessage
        viewState.setChatList(chatList)

        // Both branches send; the first also connects and subscribes beforehand.
        if (!isSocketConnected) {
            connectToWebSocketIfNeeded()
            sendMessageToAi(message)
        } else {
            sendMessageToAi(message)
        }

    }

    private fun connectToWebSocketIfNeeded() {
        if (!isSocketConnected) {
            webSocketAiManager.connect(socketId)
            // The flag is set before any event arrives, so a second call does not add another
            // subscription.
            isSocketConnected = true
            observeWebSocketEvents()
        }
    }

    private fun sendMessageToAi(question: String) {
        viewState.changePopularRequestsVisibility(isVisible = false)
        addDisposable(
            singleWrapper {
                // An empty chatId is sent as null.
                aiManager.sendMessageToAi(
                    if (chatId.isEmpty()) null else chatId,
                    socketId,
                    question
                )
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response.isSuccessful && response.value != null) {
                        // Usually a no-op here; it reconnects only if the socket closed while the
                        // request was in flight.
                        connectToWebSocketIfNeeded()
                        checkTokensNumber()
                    } else {
                        viewState.showMessage(response.error.getHandledMessage())
                    }
                }
        )
    }

    private fun observeWebSocketEvents() {
        addDisposable(
            webSocketAiManager.observeWebSocketEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> onReceiveResponseConnection(response) }
        )
    }

    private fun onReceiveResponseConnection(response: WebSocket.Event) {
        when (response) {
            is WebSocket.Event.OnConnectionClosed -> isSocketConnected = false
            is WebSocket.Event.OnConnectionFailed -> isSocketConnected = false
            is WebSocket.Event.OnMessageReceived -> handleOnMessageReceived(response.message)
            else -> {}
        }
    }

    private fun handleOnMessageReceived(message: Message) {
        // Chunks "Hel" then "lo" give "Hel" and then "Hello".
        socketFullResponse += toValue(message)

        // The trailing AI message, first the "..." placeholder, is replaced with the full text so
        // far; otherwise a new AI message is added.
        chatList = if (chatList.isNotEmpty() && chatList.last().sender == SenderType.AI) {
            chatList.dropLast(1) + chatList.last().copy(message = socketFullResponse)
        } else {
            chatList + ChatMessage(socketFullResponse, SenderType.AI, System.currentTimeMillis().formatTimestamp())
        }

        // The view gets only the accumulated text, not the updated list.
        viewState.updateAiAnswerText(socketFullResponse)
    }

    fun clearLastAiResponse() {
        // Called before each user message so the next answer does not continue the previous one.
        socketFullResponse = ""
    }

    private fun loadHistoryChatById() {
        viewState.changePopularRequestsVisibility(isVisible = false)
        addDisposable(
            singleWrapper {
                aiManager.getDialogueMessages(chatId)
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response.isSuccessful && response.value != null) {
                        // Server messages are mapped to ChatMessage with the sender taken from
                        // their role.
                        val list = response.value.map {
                            ChatMessage(
                                it.content,
                                SenderType.getTypeFromRole(it.role),
                                it.createdAt.slice(0..9),
                                it.uuid
                            )
                        }
                        chatList = list + chatList
                        // The history goes before any message sent while it was loading.
                        viewState.setChatList(chatList, isGptAnswering = true)
                        checkTokensNumber()
                    } else {
                        viewState.showMessage(response.error.getHandledMessage())
                    }
                }
        )

    }

    private fun getPopularMessages() {
        viewState.changePopularRequestsVisibility(isVisible = true)
        addDisposable(
            singleWrapper {
                aiManager.getPopularMessages()
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response.isSuccessful && response.value != null) {
                        // Each suggestion uses its text as both id and request, and only the first
                        // two are shown.
                        viewState.setPopularRequestsList(response.value.popularMessages.map { str ->
                            PopularRequest(requestId = str, request = str)
                        }.take(2))
                        checkTokensNumber()
                    } else {
                        viewState.showMessage(response.error.getHandledMessage())
                    }
                }
        )
    }

    private fun checkTokensNumber() {
        addDisposable(
            singleWrapper {
                aiManager.getUsersRemainingLimitInfo()
            }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response.isSuccessful && response.value != null) {
                        // Unlimited users see a string resource instead of a count; a null count
                        // shows as an empty string.
                        val freeTokens = if (response.value.isUnlimited) {
                            this@ChatPresenter.getString(R.string.unlimited)
                        } else {
                            response.value.remainingTokenCount?.toString() ?: ""
                        }
                        viewState.setTokensNumber(freeTokens)
                    } else {
                        viewState.showMessage(response.error.getHandledMessage())
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
