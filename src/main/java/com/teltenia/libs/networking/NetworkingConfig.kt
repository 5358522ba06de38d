package com.teltenia.libs.networking

/**
 * Compile-time constants are inlined into callers, so modules that read a changed value must be
 * recompiled.
 */
object NetworkingConfig {
    //время ожидания ответа
    const val HTTP_REQUEST_TIMEOUT = 15000L
    //отслеживать ли редиректы
    const val HTTP_FOLLOW_REDIRECTS = true
    const val HTTP_RETRY_ON_CONNECTION_FAILURE = false
    const val HTTP_RETRIES_ON_CONNECTION_FAILURE_COUNT = 1
    const val HTTP_PIPELINING = true
    const val HTTP_THREADS_COUNT = 5
    //используется для Chucker отладочного плагина
    const val CHUCKER_ALWAYS_READ_RESPONSE_BODY = false
    //используется для Chucker отладочного плагина
    const val CHUCKER_MAX_CONTENT_LENGTH = 250000L
}
