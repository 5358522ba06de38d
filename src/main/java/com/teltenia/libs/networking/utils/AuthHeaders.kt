/*
 * Builds authentication header name/value pairs: the Authorization helpers add a scheme prefix,
 * while the other two put the raw token under their own header names.
 */
package com.teltenia.libs.networking.utils

import io.ktor.http.HttpHeaders

private const val BEARER = "Bearer"
private const val BASIC = "Basic"
private const val ZNI_TOKEN_HEADER_KEY = "zni-header"
private const val BITRIX_TOKEN_HEADER_KEY = "PHPSESSIDSEC"

fun BearerTokenHeader(value: String?): Pair<String, String?> {
    // A null token gives a null header value, not "Bearer null"; for example, "abc" becomes
    // "Bearer abc".
    return HttpHeaders.Authorization to value?.let { "$BEARER $it" }
}

fun BasicTokenHeader(value: String?): Pair<String, String?> {
    return HttpHeaders.Authorization to value?.let { "$BASIC $it" }
}

fun ZniTokenHeader(value: String?): Pair<String, String?> =
    ZNI_TOKEN_HEADER_KEY to value

fun BitrixTokenHeader(value: String?): Pair<String, String?> =
    BITRIX_TOKEN_HEADER_KEY to value
