package com.teltenia.mcs.domain_layer.network.interceptor

import com.teltenia.mcs.App

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's access token. A request that already carries an Authorization header
 * (the token calls send their client credentials) is left as it is.
 */
class AuthorizationInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION) != null) return chain.proceed(request)

        // Read on every request, so a refreshed token is used by the next call.
        val token = App.appComponent.userManager.oauthToken
        val accessToken = token?.accessToken
        if (accessToken.isNullOrBlank()) return chain.proceed(request)

        val tokenType = token.tokenType.takeUnless { it.isNullOrBlank() } ?: BEARER
        return chain.proceed(
            request.newBuilder()
                .header(AUTHORIZATION, "$tokenType $accessToken")
                .build()
        )
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
    }
}
