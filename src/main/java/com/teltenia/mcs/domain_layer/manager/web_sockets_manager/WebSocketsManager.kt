/*
 * A contract for opening a web-socket connection with a listener and for closing it.
 */
package com.teltenia.mcs.domain_layer.manager.web_sockets_manager

interface WebSocketsManager {

    fun initSocketConnection(webSocketListener: WebSocketListener)

    fun disconnectFromSocket()

}
