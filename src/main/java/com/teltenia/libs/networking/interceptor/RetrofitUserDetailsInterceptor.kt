/*
 * Adds device and app identification headers to each OkHttp request. UserDetailsFactory is called
 * once per intercepted request with the configured app name, and a rebuilt copy of the request is
 * passed down the chain.
 */
package com.teltenia.libs.networking.interceptor

import com.teltenia.libs.networking.client.requests.UserDetailsFactory
import okhttp3.Interceptor
import okhttp3.Response

class RetrofitUserDetailsInterceptor(
    private val userDetailsFactory: UserDetailsFactory,
    private val appName: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userDetails = userDetailsFactory.create(appName)
        // addHeader keeps existing values of the same name, so a header that is already set ends
        // up with two values.
        val request = chain.request().newBuilder().apply {
            addHeader("os", userDetails.os)
            addHeader("os-version", userDetails.osVersion)
            addHeader("device", userDetails.device)
            addHeader("manufacturer", userDetails.manufacturer)
            addHeader("model", userDetails.model)
            addHeader("ip", userDetails.ip)
            addHeader("app-version", userDetails.appVersion)
            addHeader("app-name", userDetails.appName)
        }.build()
        return chain.proceed(request)
    }
}
