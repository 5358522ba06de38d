/*
 * Wraps a Ktor HttpRequestBuilder and writes every setting straight into it, so that builder is
 * the shared state and the request is built from whatever it holds when sent. Url, method and body
 * are overwritten by later calls, while headers, parameters and cookies accumulate. Body setters
 * pair the payload with a type descriptor for Ktor's content handling. Progress observers attach
 * listeners to this builder, so they must be requested before the request runs.
 */
package com.teltenia.libs.networking.client.requests

import com.teltenia.libs.networking.utils.formBuilderWith
import com.teltenia.libs.networking.utils.toGMTTime
import com.teltenia.libs.networking.utils.toKtorHttpMethod
import com.teltenia.libs.networking.utils.toKtorParameters
import com.teltenia.libs.networking.utils.chunks.LoadProgressChunk
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.cookie
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Билдер для заполнения полей и тела запроса.
 *
 * @property httpRequestBuilder строитель http-запроса
 */
@OptIn(InternalAPI::class)
internal class RequestBodyBuilderImpl(
    private val httpRequestBuilder: HttpRequestBuilder,
) : RequestBodyBuilder {
    override fun url(url: String) {
        httpRequestBuilder.url(url)
    }

    override fun method(method: HttpMethod) {
        httpRequestBuilder.method = method.toKtorHttpMethod()
    }

    override fun contentType(types: List<String>) {
        // Joins the parts with "; ", so ["text/plain", "charset=utf-8"] becomes "text/plain;
        // charset=utf-8". The header is appended, not replaced, so a second call to either
        // contentType overload adds another value.
        httpRequestBuilder.header(HttpHeaders.ContentType, types.joinToString("; "))
    }

    override fun contentType(types: String) {
        httpRequestBuilder.header(HttpHeaders.ContentType, types)
    }

    override fun parameter(key: String, value: Any?) {
        // Ktor adds nothing when the value is null, and repeating a key appends another value
        // instead of replacing the first.
        httpRequestBuilder.parameter(key, value)
    }

    override fun header(key: String, value: Any?) {
        httpRequestBuilder.header(key, value)
    }

    override fun cookie(
        name: String,
        value: String,
        maxAge: Int,
        expires: LocalDateTime?,
        domain: String?,
        path: String?,
        secure: Boolean,
        httpOnly: Boolean,
        extensions: Map<String, String?>,
    ) {
        httpRequestBuilder.cookie(
            name = name,
            value = value,
            maxAge = maxAge,
            expires = expires?.toGMTTime(),
            domain = domain,
            path = path,
            secure = secure,
            httpOnly = httpOnly,
            extensions = extensions,
        )
    }

    override fun observeUpload(): Flow<LoadProgressChunk> {
        // A replay of one keeps the latest chunk, so a collector that subscribes after the
        // transfer began still sees progress such as 512 of 2048 bytes.
        val flow = MutableSharedFlow<LoadProgressChunk>(1)
        // The listener is stored on this builder, so it only reports on a request built from it
        // after this call.
        httpRequestBuilder.onUpload { bytesSentTotal, contentLength ->
            flow.emit(LoadProgressChunk(bytesSentTotal, contentLength))
        }
        // Exposing a read-only view leaves the Ktor callback as the only producer of chunks.
        return flow.asSharedFlow()
    }

    override fun observeDownload(): Flow<LoadProgressChunk> {
        val flow = MutableSharedFlow<LoadProgressChunk>(1)
        // Works like observeUpload, but is fed by bytes received for the response.
        httpRequestBuilder.onDownload { bytesSentTotal, contentLength ->
            flow.emit(LoadProgressChunk(bytesSentTotal, contentLength))
        }
        return flow.asSharedFlow()
    }

    override fun body(body: String) {
        if ((body as Any) is OutgoingContent) {
            httpRequestBuilder.body = body
            httpRequestBuilder.bodyType = null
        } else {
            httpRequestBuilder.body = body
            httpRequestBuilder.bodyType = typeInfo<String>()
        }
    }

    override fun body(body: ByteArray) {
        if ((body as Any) is OutgoingContent) {
            httpRequestBuilder.body = body
            httpRequestBuilder.bodyType = null
        } else {
            httpRequestBuilder.body = body
            httpRequestBuilder.bodyType = typeInfo<ByteArray>()
        }
    }

    override fun formBody(formParameters: Map<String, String>) {
        // Encodes the map as an application/x-www-form-urlencoded body. A map cannot hold
        // duplicate keys, so each field appears once.
        FormDataContent(formParameters.toKtorParameters()).apply {
            if (this is OutgoingContent) {
                httpRequestBuilder.body = this
                httpRequestBuilder.bodyType = null
            } else {
                httpRequestBuilder.body = this
                httpRequestBuilder.bodyType = typeInfo<FormDataContent>()
            }
        }
    }

    override fun multipartFormBody(formBody: FormBodyBuilder.() -> Unit) {
        // formBuilderWith turns the caller's FormBodyBuilder lambda into form parts, which become
        // a multipart body.
        MultiPartFormDataContent(formData(formBuilderWith(formBody))).apply {
            if (this is OutgoingContent) {
                httpRequestBuilder.body = this
                httpRequestBuilder.bodyType = null
            } else {
                httpRequestBuilder.body = this
                httpRequestBuilder.bodyType = typeInfo<MultiPartFormDataContent>()
            }
        }
    }
}
