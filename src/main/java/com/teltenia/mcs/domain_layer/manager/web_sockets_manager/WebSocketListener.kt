/*
 * Declares the single callback that hands a parsed WebSocketsPush to its subscriber.
 */
package com.teltenia.mcs.domain_layer.manager.web_sockets_manager

import com.teltenia.mcs.data_layer.response_body.WebSocketsPush

interface WebSocketListener {

    fun onSocketPushMessageReceived(webSocketsPush: WebSocketsPush)

}
