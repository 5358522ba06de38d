/*
 * Converts between this library's networking types and Ktor's: months and dates between java.time
 * and GMTDate, responses, parameters, HTTP methods and cookies. Builder adapters wrap Ktor request
 * and form builders in the library's body builders, and a streaming reader turns an HttpStatement
 * into a Flow of chunks. Cookie conversion depends on the date helpers, and the storage adapter
 * hands each cookie to CookiesStorage keyed by the URL string.
 */
package com.teltenia.libs.networking.utils

import com.teltenia.libs.networking.client.cookies.Cookie
import com.teltenia.libs.networking.client.cookies.CookiesStorage
import com.teltenia.libs.networking.client.requests.FormBodyBuilder
import com.teltenia.libs.networking.client.requests.FormBodyBuilderImpl
import com.teltenia.libs.networking.client.requests.HttpMethod
import com.teltenia.libs.networking.client.requests.RequestBodyBuilder
import com.teltenia.libs.networking.client.requests.RequestBodyBuilderImpl
import com.teltenia.libs.networking.utils.chunks.StreamingLoadChunk
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.Parameters
import io.ktor.http.Url
import io.ktor.http.charset
import io.ktor.http.contentLength
import io.ktor.util.date.GMTDate
import io.ktor.util.date.Month
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.core.readText
import java.nio.charset.Charset
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import com.teltenia.libs.networking.client.responses.HttpResponse as InternalHttpResponse
import io.ktor.client.plugins.cookies.CookiesStorage as KtorCookiesStorage
import io.ktor.http.Cookie as KtorCookie
import io.ktor.http.HttpMethod as KtorHttpMethod

fun java.time.Month.toKtorMonth(): Month {
    // Maps by ordinal, so both enums must list months in the same order; for example
    // java.time.Month.MARCH has ordinal 2 and picks Month.values()[2].
    return Month.values()[ordinal]
}

fun LocalDateTime.toGMTTime(): GMTDate {
    // Fields are copied as they stand with no time zone shift, so the local wall-clock time is
    // read as GMT, and nanoseconds are dropped.
    return GMTDate(
        this.second,
        this.minute,
        this.hour,
        this.dayOfMonth,
        this.month.toKtorMonth(),
        this.year,
    )
}

fun Month.toJavaMonth(): java.time.Month {
    return java.time.Month.values()[ordinal]
}

fun GMTDate.toLocalDateTime(): LocalDateTime {
    // Nanoseconds are set to 0 and no zone offset is applied, so a cookie date round-trips only to
    // whole seconds.
    return LocalDateTime.of(
        year,
        this.month.toJavaMonth(),
        dayOfMonth,
        hours,
        minutes,
        seconds,
        0
    )
}

/**
 * Converting ktor http response to internal Http response
 */
suspend fun HttpResponse.toInternalHttpResponse(): InternalHttpResponse {
    // readBytes loads the whole body into memory; when the response declares no charset, UTF-8 is
    // used.
    return InternalHttpResponse(
        this.readBytes(),
        this.charset() ?: Charsets.UTF_8,
        this.status.value
    )
}

fun Map<String, String>.toKtorParameters(): Parameters {
    return Parameters.build {
        this@toKtorParameters.forEach {
            // Map keys are unique, so each name gets exactly one value.
            append(it.key, it.value)
        }
    }
}

/**
 * The returned lambda runs later against Ktor's builder; with a null body it leaves the request
 * untouched.
 */
fun httpRequestBuilderWith(body: (RequestBodyBuilder.() -> Unit)?): HttpRequestBuilder.() -> Unit {
    return {
        if (body != null) {
            val bodyBuilder = RequestBodyBuilderImpl(this)
            body.invoke(bodyBuilder)
        }
    }
}

fun formBuilderWith(body: (FormBodyBuilder.() -> Unit)?): FormBuilder.() -> Unit {
    return {
        if (body != null) {
            val formBuilder = FormBodyBuilderImpl(this)
            // The wrapper is created per invocation around the FormBuilder that Ktor passes in.
            body.invoke(formBuilder)
        }
    }
}

/**
 * Получение потока данных
 * @param downloadOffset сколько байт уже загрузили и надо пропустить
 * @return Flow с работой над данными
 */
suspend fun HttpStatement.stream(downloadOffset: Long): Flow<StreamingLoadChunk> {
    return callbackFlow {
        this@stream.execute { httpResponse ->
            try {
                val channel = httpResponse.call.body<ByteReadChannel>()
                with(channel) {
                    // Skips bytes already received, so with an offset of 1000 the first chunk
                    // starts at byte 1000 of the body.
                    discard(downloadOffset)

                    // readRemaining with this limit returns at most 8 KiB per packet, which bounds
                    // the size of each chunk.
                    val bufferSize = 8 * 1024L
                    while (!isClosedForRead) {
                        val packet = readRemaining(bufferSize)
                        // readBytes with no length drains the packet, so each packet normally
                        // yields one chunk.
                        while (!packet.endOfInput) {
                            val bytes = packet.readBytes()
                            // Each send suspends the read loop until the chunk is accepted, so
                            // chunks are delivered in order before the flow is closed.
                            send(StreamingLoadChunk.Succeed(bytes, httpResponse.contentLength()))
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures from the body read, discard or send become one Failed chunk instead of
                // an exception thrown into the execute block.
                send(StreamingLoadChunk.Failed(e))
            }

            // Reached after both success and failure, so the collector always sees the flow end
            // after the last chunk.
            close()
        }
    }
}

fun HttpMethod.toKtorHttpMethod(): KtorHttpMethod {
    // The when is exhaustive, so a new HttpMethod constant will not compile until it gets a branch
    // here.
    return when (this) {
        HttpMethod.GET -> KtorHttpMethod.Get
        HttpMethod.POST -> KtorHttpMethod.Post
        HttpMethod.PUT -> KtorHttpMethod.Put
        HttpMethod.DELETE -> KtorHttpMethod.Delete
        HttpMethod.PATCH -> KtorHttpMethod.Patch
        HttpMethod.HEAD -> KtorHttpMethod.Head
        HttpMethod.OPTIONS -> KtorHttpMethod.Options
    }
}

@Suppress("TooGenericExceptionCaught")
suspend fun ByteReadChannel.tryReadText(charset: Charset): String? {
    return try {
        // Reads the whole remaining channel; any read or decoding failure returns null.
        readRemaining().readText(charset)
    } catch (e: Throwable) {
        null
    }
}

/**
 * A null expiry stays null; otherwise it goes through GMTDate.toLocalDateTime.
 */
fun KtorCookie.toInternalCookie(): Cookie = Cookie(
    name = name,
    value = value,
    maxAge = maxAge,
    expires = expires?.toLocalDateTime(),
    domain = domain,
    path = path,
    secure = secure,
    httpOnly = httpOnly,
    extensions = extensions
)

fun Cookie.toKtorCookie(): KtorCookie = KtorCookie(
    name = name,
    value = value,
    maxAge = maxAge,
    expires = expires?.toGMTTime(),
    domain = domain,
    path = path,
    secure = secure,
    httpOnly = httpOnly,
    extensions = extensions
)

/**
 * Adapts the internal storage for Ktor's cookie plugin, using the full URL string as the key for
 * both add and get.
 */
fun CookiesStorage.toKtorStorage(): KtorCookiesStorage = object: KtorCookiesStorage {
    override suspend fun addCookie(requestUrl: Url, cookie: KtorCookie) {
        add(requestUrl.toString(), cookie.toInternalCookie())
    }

    // Does nothing, so the wrapped storage keeps ownership of its own resources.
    override fun close() = Unit

    override suspend fun get(requestUrl: Url): List<KtorCookie> {
        return get(requestUrl.toString()).map { it.toKtorCookie() }
    }
}
