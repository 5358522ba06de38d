/*
 * Creates a Scarlet-backed WebSocketAiService for a given socket id, using the injected
 * OkHttpClient to open the connection.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.network.api.WebSocketAiService
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory

import okhttp3.OkHttpClient

class WebSocketAiServiceFactory(
    private val okHttpClient: OkHttpClient,
    private val scarletBuilder: Scarlet.Builder
) {
    fun create(socketId: String): WebSocketAiService {
        // The id becomes the last path segment of the address, so each id gets its own endpoint.
        val url = "wss://app.example/ai/socket/$socketId"
        return scarletBuilder
            .webSocketFactory(
                okHttpClient.newWebSocketFactory(url)
            )
            .build()
            .create(WebSocketAiService::class.java)
    }
}
