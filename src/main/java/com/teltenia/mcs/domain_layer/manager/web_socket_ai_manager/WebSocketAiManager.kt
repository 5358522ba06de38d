/*
 * Holds a WebSocketAiService created for a socket id by connect, and exposes that service's stream
 * of Scarlet WebSocket events.
 */
package com.teltenia.mcs.domain_layer.manager.web_socket_ai_manager

import com.teltenia.mcs.domain_layer.network.api.WebSocketAiService
import com.tinder.scarlet.WebSocket
import io.reactivex.Flowable

interface WebSocketAiManager {

    val websocketAiService : WebSocketAiService?
    fun connect(socketId: String)
    fun observeWebSocketEvent(): Flowable<WebSocket.Event>

}
