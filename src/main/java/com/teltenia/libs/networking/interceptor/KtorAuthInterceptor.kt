/*
 * Attaches authentication headers from the authenticator to each outgoing request and resends it
 * once if the server answers 401. The request's URI and headers are wrapped in a RequestInfo and
 * sent to the authenticator. A request gets no headers when the authenticator returns null. On a
 * 401, newRequestWithRefreshedHeaders refreshes the headers under a mutex, and the result is sent
 * a second time.
 */
package com.teltenia.libs.networking.interceptor

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpStatusCode
import io.ktor.http.toURI
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class KtorAuthInterceptor(
    private val authenticator: HttpTokenAuthenticator,
) : KtorInterceptor {

    /**
     * Serializes refreshes so that concurrent 401s handled by this interceptor do not each call
     * refreshHeaders.
     */
    private val mutex = Mutex()

    override suspend fun intercept(
        sender: Sender,
        request: HttpRequestBuilder,
    ): HttpClientCall {

        val uri = request.url.build().toURI()
        val requestHeaders = request.headers.entries().associate { it.key to it.value }
        val requestInfo = HttpTokenAuthenticator.RequestInfo(uri, requestHeaders)

        val headers = authenticator.getHeaders(requestInfo) ?: return sender.execute(request)

        val response = sender.execute(newRequestWithHeaders(request, headers))
        // Any status other than 401 is returned unchanged, and only one retry follows.
        if (response.response.status != HttpStatusCode.Unauthorized) return response

        return sender.execute(
            newRequestWithRefreshedHeaders(request, requestInfo),
        )
    }

    private suspend fun newRequestWithRefreshedHeaders(
        request: HttpRequestBuilder,
        requestInfo: HttpTokenAuthenticator.RequestInfo,
    ): HttpRequestBuilder = run {
        // This snapshot is taken before waiting for the lock, so it can be compared with the
        // headers seen after acquiring it.
        val headers = authenticator.getHeaders(requestInfo) ?: return@run request
        mutex.withLock {
            // Another caller may already have refreshed the headers while this one waited for the lock.
            val newHeaders = authenticator.getHeaders(requestInfo) ?: return@withLock request
            if (headers != newHeaders) return@withLock newRequestWithHeaders(request, newHeaders)
            authenticator.refreshHeaders()

            val refreshedHeaders = authenticator.getHeaders(requestInfo)
                ?: return@withLock request
            newRequestWithHeaders(request, refreshedHeaders)
        }
    }

    private fun newRequestWithHeaders(
        request: HttpRequestBuilder,
        headers: Map<String, String?>,
    ): HttpRequestBuilder {
        // Changes the given builder in place and overwrites headers of the same name. Null or
        // blank values are skipped, so any existing header with that name stays.
        headers.forEach { (key, value) ->
            if (!value.isNullOrBlank()) request.headers[key] = value
        }
        return request
    }
}
