/*
 * Adds device and app identification headers to each outgoing Ktor request before passing it on.
 * UserDetailsFactory builds the values on every call from the configured app name, and the request
 * then continues through sender.execute.
 */
package com.teltenia.libs.networking.interceptor

import com.teltenia.libs.networking.client.requests.UserDetailsFactory
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

class KtorUserDetailsInterceptor(
    private val userDetailsFactory: UserDetailsFactory,
    private val appName: String
) : KtorInterceptor {

    override suspend fun intercept(sender: Sender, request: HttpRequestBuilder): HttpClientCall {
        val userDetails = userDetailsFactory.create(appName)
        // append adds a value to any existing header of the same name rather than replacing it.
        with(request.headers) {
            append("os", userDetails.os)
            append("os-version", userDetails.osVersion)
            append("device", userDetails.device)
            append("manufacturer", userDetails.manufacturer)
            append("model", userDetails.model)
            append("ip", userDetails.ip)
            append("app-version", userDetails.appVersion)
            append("app-name", userDetails.appName)
        }
        return sender.execute(request)
    }
}
