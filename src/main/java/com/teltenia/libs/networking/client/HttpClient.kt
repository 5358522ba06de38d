/*
 * Declares the suspending request contract: a one-shot call that yields an HttpResponse, a
 * deferred HttpStatement, a Flow of StreamingLoadChunk values that starts at an offset, and a
 * cookie lookup by URL.
 */
package com.teltenia.libs.networking.client

import com.teltenia.libs.networking.client.cookies.Cookie
import com.teltenia.libs.networking.client.requests.RequestBodyBuilder
import com.teltenia.libs.networking.client.responses.HttpResponse
import com.teltenia.libs.networking.client.statement.HttpStatement
import com.teltenia.libs.networking.utils.chunks.StreamingLoadChunk
import kotlinx.coroutines.flow.Flow

interface HttpClient {

    suspend fun request(
        url: String,
        builder: (RequestBodyBuilder.() -> Unit)? = null
    ): HttpResponse

    /**
     * There is no url argument here, so the target address has to come from the builder's url()
     * call.
     */
    suspend fun prepareRequest(
        builder: (RequestBodyBuilder.() -> Unit)? = null
    ): HttpStatement

    suspend fun streamRequest(
        url: String,
        downloadOffset: Long = 0,
        builder: (RequestBodyBuilder.() -> Unit)? = null
    ): Flow<StreamingLoadChunk>

    suspend fun cookies(
        url: String,
    ): List<Cookie>
}
