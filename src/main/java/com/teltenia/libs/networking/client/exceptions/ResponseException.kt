/*
 * Open IllegalStateException whose message embeds the status code and the whole body, decoded with
 * the response charset.
 */
package com.teltenia.libs.networking.client.exceptions

import com.teltenia.libs.networking.client.responses.HttpResponse

open class ResponseException(
    val response: HttpResponse
) : IllegalStateException(
    "Bad response: code = ${response.statusCode}; body = ${response.bytes.toString(response.charset)}"
)
