/*
 * Defines suspending calls that return headers for a described request, plus a separate
 * refreshHeaders call.
 */
package com.teltenia.libs.networking.interceptor

import java.net.URI

/**
 * Интерфейс, определяющий поведение интерцептора со стороны пользователя.
 */
public interface HttpTokenAuthenticator {

    public suspend fun getHeaders(request: RequestInfo): Map<String, String>

    public suspend fun refreshHeaders()

    /**
     * Each header name maps to a list, so a repeated header keeps every value.
     */
    public data class RequestInfo(val uri: URI, val headers: Map<String, List<String>>)
}
