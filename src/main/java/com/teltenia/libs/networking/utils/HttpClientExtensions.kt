/*
 * Wraps HttpClient.request and HttpClient.streamRequest in one extension per HTTP method, so
 * callers give only a URL and an optional RequestBodyBuilder block. Each wrapper opens a builder
 * block that sets the method first and then runs the caller's block on the same builder. The form
 * variants choose between query parameters with GET and a form body with POST. The stream variants
 * return a Flow of StreamingLoadChunk and pass downloadOffset to streamRequest unchanged.
 */
package com.teltenia.libs.networking.utils

import com.teltenia.libs.networking.client.HttpClient
import com.teltenia.libs.networking.client.requests.FormBodyBuilder
import com.teltenia.libs.networking.client.requests.HttpMethod
import com.teltenia.libs.networking.client.requests.RequestBodyBuilder
import com.teltenia.libs.networking.client.responses.HttpResponse
import com.teltenia.libs.networking.utils.chunks.StreamingLoadChunk
import kotlinx.coroutines.flow.Flow

/**
 * The builder is noinline because an inline function cannot inline a nullable lambda. With the
 * default null, the request only has its method set.
 */
suspend inline fun HttpClient.get(
    url: String,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    method(HttpMethod.GET)
    // The caller's block runs after method(GET), so whatever it sets is applied on top of the
    // preset. The safe call skips this step when no block was given.
    builder?.invoke(this)
}

suspend inline fun HttpClient.post(
    url: String,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    method(HttpMethod.POST)
    builder?.invoke(this)
}

suspend inline fun HttpClient.put(
    url: String,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    method(HttpMethod.PUT)
    builder?.invoke(this)
}

suspend inline fun HttpClient.delete(
    url: String,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    method(HttpMethod.DELETE)
    builder?.invoke(this)
}

suspend inline fun HttpClient.patch(
    url: String,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    method(HttpMethod.PATCH)
    builder?.invoke(this)
}

suspend inline fun HttpClient.head(
    url: String,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    method(HttpMethod.HEAD)
    builder?.invoke(this)
}

suspend inline fun HttpClient.options(
    url: String,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    method(HttpMethod.OPTIONS)
    builder?.invoke(this)
}

/**
 * encodeInQuery decides where the fields go. For example, mapOf("q" to "a") with true becomes a
 * GET with a q=a parameter, and with false becomes a POST with a form body. The default empty map
 * adds no fields either way.
 */
suspend inline fun HttpClient.submitForm(
    url: String,
    formParameters: Map<String, String> = mapOf(),
    encodeInQuery: Boolean = false,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    if (encodeInQuery) {
        method(HttpMethod.GET)
        // Each map entry becomes its own parameter call, in the map's iteration order.
        formParameters.forEach { (name, value) -> parameter(name, value) }
    } else {
        method(HttpMethod.POST)
        formBody(formParameters)
    }

    // The caller's block runs last, after the method and fields are set, so it can add to the form
    // setup.
    builder?.invoke(this)
}

/**
 * formBody is noinline because it is passed as a value to multipartFormBody rather than called
 * inline. The method is always POST, since multipart data travels in the body.
 */
suspend inline fun HttpClient.submitFormWithBinaryData(
    url: String,
    noinline formBody: FormBodyBuilder.() -> Unit,
    noinline builder: (RequestBodyBuilder.() -> Unit)? = null
): HttpResponse = request(url) {
    method(HttpMethod.POST)
    multipartFormBody(formBody)
    builder?.invoke(this)
}

/**
 * This function is not inline, so its lambda parameters need no noinline marker. A downloadOffset
 * of 0 is the default and goes to streamRequest as given.
 */
suspend fun HttpClient.streamGet(
    url: String,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    method(HttpMethod.GET)
    builder?.invoke(this)
}

suspend fun HttpClient.streamPost(
    url: String,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    method(HttpMethod.POST)
    builder?.invoke(this)
}

suspend fun HttpClient.streamPut(
    url: String,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    method(HttpMethod.PUT)
    builder?.invoke(this)
}

suspend fun HttpClient.streamDelete(
    url: String,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    method(HttpMethod.DELETE)
    builder?.invoke(this)
}

suspend fun HttpClient.streamPatch(
    url: String,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    method(HttpMethod.PATCH)
    builder?.invoke(this)
}

suspend fun HttpClient.streamHead(
    url: String,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    method(HttpMethod.HEAD)
    builder?.invoke(this)
}

suspend fun HttpClient.streamOptions(
    url: String,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    method(HttpMethod.OPTIONS)
    builder?.invoke(this)
}

/**
 * This follows the same GET-or-POST choice as submitForm, but returns a Flow of chunks from
 * streamRequest instead of one HttpResponse.
 */
suspend fun HttpClient.streamForm(
    url: String,
    formParameters: Map<String, String> = mapOf(),
    encodeInQuery: Boolean = false,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    if (encodeInQuery) {
        method(HttpMethod.GET)
        formParameters.forEach { (name, value) -> parameter(name, value) }
    } else {
        method(HttpMethod.POST)
        formBody(formParameters)
    }

    builder?.invoke(this)
}

/**
 * formBodyBuilder comes before downloadOffset, so it must be given before any offset when passed
 * by position.
 */
suspend fun HttpClient.streamFormWithBinaryData(
    url: String,
    formBodyBuilder: FormBodyBuilder.() -> Unit,
    downloadOffset: Long = 0L,
    builder: (RequestBodyBuilder.() -> Unit)? = null
): Flow<StreamingLoadChunk> = streamRequest(url, downloadOffset) {
    method(HttpMethod.POST)
    multipartFormBody(formBodyBuilder)
    // The caller's block is applied after the multipart body is set.
    builder?.invoke(this)
}
