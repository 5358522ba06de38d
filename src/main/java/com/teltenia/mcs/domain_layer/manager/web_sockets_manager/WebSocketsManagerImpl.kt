/*
 * Implements WebSocketsManager using a WebSocketsInterface and a Database, both supplied through
 * the constructor. Rx subscriptions go into one CompositeDisposable, and the listener sits in a
 * nullable field; disconnectFromSocket resets both. convertPushMessage uses Gson to turn JSON text
 * into a WebSocketsPush.
 */
package com.teltenia.mcs.domain_layer.manager.web_sockets_manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teltenia.mcs.data_layer.request_body.web_sockets.WebSocketsConnectRequest
import com.teltenia.mcs.data_layer.response_body.WebSocketsPush
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.network.api.WebSocketsInterface

import io.reactivex.disposables.CompositeDisposable

class WebSocketsManagerImpl(
    private val webSocketsInterface: WebSocketsInterface,
    private val database: Database
) : WebSocketsManager {

    /**
     * Holds the Rx subscriptions so that disconnectFromSocket can dispose of all of them with one
     * clear() call; unlike dispose(), clear() leaves the container usable for later additions.
     */
    private val compositeDisposable = CompositeDisposable()

    private var webSocketListener: WebSocketListener? = null

    override fun initSocketConnection(webSocketListener: WebSocketListener) {
    }

    private fun processRequest(webSocketsConnectRequest: WebSocketsConnectRequest) {
        webSocketsInterface.sendSubscribe(webSocketsConnectRequest)
    }

    override fun disconnectFromSocket() {
        compositeDisposable.clear()
        webSocketListener = null
    }

    /**
     * Any Exception thrown by Gson is caught, so malformed text, or text that doesn't match
     * WebSocketsPush, gives null instead of an exception. The TypeToken passes Gson the full
     * target type.
     */
    private fun convertPushMessage(message: String): WebSocketsPush? {
        val webSocketsPushTokenType = object : TypeToken<WebSocketsPush>() {}.type
        return try {
            Gson().fromJson<WebSocketsPush>(message, webSocketsPushTokenType)
        } catch (e: Exception) {
            null
        }
    }
}
