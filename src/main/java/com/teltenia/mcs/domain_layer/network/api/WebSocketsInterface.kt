/*
 * Scarlet socket interface that receives connection and message events as a Flowable and sends
 * WebSocketsConnectRequest messages, which Scarlet serializes with its configured message adapter.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.teltenia.mcs.data_layer.request_body.web_sockets.WebSocketsConnectRequest
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable

interface WebSocketsInterface {
    companion object {
        const val BASE_URL = "wss://portal.example/ws"
    }

    @Receive
    fun observeWebSocketEvent(): Flowable<WebSocket.Event>

    @Send
    fun sendSubscribe(request: WebSocketsConnectRequest)
}
