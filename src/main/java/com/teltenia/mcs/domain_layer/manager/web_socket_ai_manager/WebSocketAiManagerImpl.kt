/*
 * Keeps one WebSocketAiService built by the factory for a socket id. Each connect call replaces
 * it, and observeWebSocketEvent reads whichever service is current at that moment.
 */
package com.teltenia.mcs.domain_layer.manager.web_socket_ai_manager

import com.teltenia.mcs.di.module.WebSocketAiServiceFactory
import com.teltenia.mcs.domain_layer.network.api.WebSocketAiService
import com.tinder.scarlet.WebSocket
import io.reactivex.Flowable

class WebSocketAiManagerImpl constructor(
    private val webSocketAiServiceFactory: WebSocketAiServiceFactory
) : WebSocketAiManager{

    private var webSocketAiService: WebSocketAiService? = null

    override val websocketAiService: WebSocketAiService?
        get() = webSocketAiService

    override fun connect(socketId: String) {
        webSocketAiService = webSocketAiServiceFactory.create(socketId)
    }

    override fun observeWebSocketEvent(): Flowable<WebSocket.Event> {
        // Before the first connect call the service is null, so this returns an empty Flowable
        // that completes at once.
        return  webSocketAiService?.observeWebSocketEvent() ?: Flowable.empty()
    }

}
