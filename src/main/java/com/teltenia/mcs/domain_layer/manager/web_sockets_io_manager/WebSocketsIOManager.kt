/*
 * Declares a socket client: init configures it, onEvent registers typed or payload-free listeners,
 * emit sends with an acknowledgement, and connect and disconnect manage the link.
 */
package com.teltenia.mcs.domain_layer.manager.web_sockets_io_manager

interface WebSocketsIOManager {
    fun init(path: String? = null, transport: String? = null, url: String? = null, token: String? = null)
    fun <T> onEvent(clz: Class<T>, eventKey: String, callback: (T) -> Unit)
    fun onEvent(eventKey: String, callback: () -> Unit)
    fun clearAllEventKeys()
    /**
     * The default callback ignores the acknowledgement.
     */
    fun <T> emit(clz: Class<T>, eventKey: String, args: Array<Any>, callback: (T) -> Unit = {})
    fun connect()
    fun disconnect()
}
