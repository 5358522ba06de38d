package com.teltenia.mcs.domain_layer.network.interceptor

import com.teltenia.mcs.App

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The events and staff services know the employee by the user code: this adds the signed-in
 * user's code to each request. Without a signed-in user the request goes out unchanged.
 */
class EventInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userCode = App.appComponent.userManager.myUserCode
        if (userCode.isNullOrBlank()) return chain.proceed(chain.request())

        return chain.proceed(
            chain.request().newBuilder()
                .header(USER_CODE, userCode)
                .build()
        )
    }

    companion object {
        private const val USER_CODE = "user-code"
    }
}
