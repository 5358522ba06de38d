/*
 * Pairs each URL scheme name with its default port, e.g. HTTPS with 443.
 */
package com.teltenia.libs.networking.utils

enum class UrlProtocol(val schemeName: String, val defaultPort: Int) {
    HTTP("http", 80),
    HTTPS("https", 443),
    WS("ws", 80),
    WSS("wss", 443),
    SOCKS("socks", 1080)
}
