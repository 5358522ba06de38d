package com.teltenia.libs.networking.client.exceptions

import com.teltenia.libs.networking.client.responses.HttpResponse

/**
 * Subtype of ResponseException that adds no state, so callers can catch it separately.
 */
class ServerResponseException(response: HttpResponse) : ResponseException(response)
