/*
 * Fixed set of seven HTTP verbs that the request builder's method() accepts.
 */
package com.teltenia.libs.networking.client.requests

enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    PATCH,
    HEAD,
    OPTIONS
}
