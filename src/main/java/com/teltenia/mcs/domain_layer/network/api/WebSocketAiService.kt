/*
 * Scarlet socket interface that only receives: it exposes connection and message events as an
 * RxJava Flowable and has no send method.
 */
package com.teltenia.mcs.domain_layer.network.api

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import io.reactivex.Flowable

interface WebSocketAiService {
    companion object {
        const val BASE_URL = "wss://portal.example/ai/socket/"
    }

    @Receive
    fun observeWebSocketEvent(): Flowable<WebSocket.Event>
}
