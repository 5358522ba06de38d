/*
 * Suspending, Closeable store that adds cookies and lists them, keyed by URL.
 */
package com.teltenia.libs.networking.client.cookies

import java.io.Closeable

interface CookiesStorage : Closeable {
    suspend fun add(
        url: String,
        cookie: Cookie
    )
    suspend fun get(
        url: String
    ): List<Cookie>
}
