/*
 * Logs each HTTP exchange made through a Ktor client to Android's debug log under a fixed tag.
 * intercept writes the request line, headers and body, times the send, then writes the status line
 * with elapsed milliseconds and the response headers. The response body is logged separately by a
 * ResponseObserver that the constructor installs on the client. Request bodies are printed only
 * when held as a byte array, and websocket responses skip body logging. All output goes through
 * log.
 */
package com.teltenia.libs.networking.interceptor

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.request
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.isWebsocket
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets

class KtorLoggerInterceptor(httpClient: HttpClient) : KtorInterceptor {

    companion object {
        const private val TAG = "NlmkHttpLogger"
    }

    /**
     * Installing at construction ties body logging to the client passed in. The observer reads the
     * body apart from intercept, so body lines may appear after the status line.
     */
    init {
        ResponseObserver.install(
            ResponseObserver({
                // Failures while logging the response body are ignored
                try {
                    // Websocket responses return before the body channel is touched.
                    if (it.request.url.protocol.isWebsocket()) return@ResponseObserver
                    logResponseBody(it.contentType(), it.bodyAsChannel())
                } catch (t: Throwable) {
                }
            }),
            httpClient
        )
    }

    override suspend fun intercept(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
        val content = request.body as OutgoingContent
        var requestStartMessage =
            "--> ${request.method.value} ${request.url.buildString()} ${request.url.protocol.name}"
        if (content != EmptyContent) {
            requestStartMessage += " (${content.contentLength}-byte body)"
        }
        log("")
        log(requestStartMessage)
        logHeaders(request.headers.entries())
        logRequestBody(content)

        val requestStart = System.nanoTime()
        // Failures in the send and in reading the response each log a failure line and then
        // rethrow, so callers still get the original exception.
        val call = try {
            sender.execute(request)
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        val response: HttpResponse = try {
            call.response
        } catch (e: Exception) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        // The timing covers only the send and obtaining the response, not the body. For example,
        // 250,000,000 ns becomes 250 ms, truncated.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - requestStart)

        log("")
        log("<-- ${response.status.value} ${response.status.description} ${response.request.url} (${tookMs}ms)")
        logHeaders(response.headers.entries())

        return response.call
    }

    private fun logHeaders(headers: Set<Map.Entry<String, List<String>>>) {
        log("HEADERS START")
        // A header with several values produces one line per value, so two Accept values give two
        // "Accept: ..." lines.
        headers.forEach { it ->
            val key = it.key
            it.value.forEach {
                log("$key: $it")
            }
        }
        log("HEADERS END")
    }

    private fun logRequestBody(content: OutgoingContent) {
        // Falls back to UTF-8 when there is no content type or it names no charset.
        val charset = content.contentType?.charset() ?: Charsets.UTF_8
        // Only ByteArrayContent is decoded, so streamed bodies are not read here.
        val body = when (content) {
            is OutgoingContent.NoContent -> "NO BODY CONTENT"
            is OutgoingContent.ByteArrayContent -> String(content.bytes(), charset)
            else -> "Omitted"
        }
        log("BODY START")
        log(body)
        log("BODY END")
    }

    private suspend fun logResponseBody(contentType: ContentType?, content: ByteReadChannel) {
        log("BODY START")
        val charset = contentType?.charset() ?: Charsets.UTF_8
        // Any read or decode failure becomes the omitted placeholder instead of an exception.
        val text = try {
            content.readRemaining().readText(charset)
        } catch (t: Throwable) {
            null
        }
        log(text ?: "[response body omitted]")
        log("BODY END")
    }

    private fun log(str: String) {
        Log.d(TAG, str)
    }
}
