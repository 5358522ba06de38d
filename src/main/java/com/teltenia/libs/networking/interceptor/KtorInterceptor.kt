/*
 * The contract for a step that may change a request, send it through sender, and return the
 * resulting call.
 */
package com.teltenia.libs.networking.interceptor

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

internal interface KtorInterceptor {
    suspend fun intercept(
        sender: Sender,
        request: HttpRequestBuilder,
    ): HttpClientCall
}
