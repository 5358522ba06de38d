/*
 * Subtype of ResponseException that adds no state, so callers can catch it separately.
 */
package com.teltenia.libs.networking.client.exceptions

import com.teltenia.libs.networking.client.responses.HttpResponse

class ClientRequestException(response: HttpResponse) : ResponseException(response)
