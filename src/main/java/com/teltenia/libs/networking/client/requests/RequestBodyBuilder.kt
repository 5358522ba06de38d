/*
 * Defines the receiver for HttpClient request lambdas. It sets the URL, method, headers,
 * parameters, content type, body and cookies, and exposes download and upload progress as Flows of
 * LoadProgressChunk.
 */
package com.teltenia.libs.networking.client.requests

import com.teltenia.libs.networking.utils.chunks.LoadProgressChunk
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

interface RequestBodyBuilder {

    fun header(key: String, value: Any?)

    fun url(url: String)
    fun method(method: HttpMethod)
    fun parameter(key: String, value: Any?)

    fun contentType(types: List<String>)
    fun contentType(types: String)

    fun multipartFormBody(formBody: FormBodyBuilder.() -> Unit)
    fun formBody(formParameters: Map<String, String>)

    /**
     * Строковое представление тела запроса
     */
    fun body(body: String)

    /**
     * Тело запроса
     */
    fun body(body: ByteArray)

    /**
     * The parameters mirror the Cookie data class fields and defaults one to one.
     */
    fun cookie(
        name: String,
        value: String,
        maxAge: Int = 0,
        expires: LocalDateTime? = null,
        domain: String? = null,
        path: String? = null,
        secure: Boolean = false,
        httpOnly: Boolean = false,
        extensions: Map<String, String?> = emptyMap()
    )

    fun observeDownload() : Flow<LoadProgressChunk>
    fun observeUpload() : Flow<LoadProgressChunk>
}
