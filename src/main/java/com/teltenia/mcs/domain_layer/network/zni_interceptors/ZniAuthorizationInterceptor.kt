/*
 * Adds two credentials to every outgoing request. The token from zniStatusesManager goes into
 * "zni-header", and the user's OAuth access token goes into a Bearer "Authorization" header. Each
 * is added only when non-blank. Both are read from the app component on each call, so a token
 * replaced elsewhere is used by the next request. The log records only whether the zni header is
 * present.
 */
package com.teltenia.mcs.domain_layer.network.zni_interceptors

import android.util.Log
import com.teltenia.mcs.App
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Interceptor для доавбления СВОЕГО токена авторизации
 */
class ZniAuthorizationInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val zniStatusesManager = App.appComponent.zniStatusesManager
        val userManager = App.appComponent.userManager

        val jiraAccessToken = zniStatusesManager.getAuthToken()

        val mainAccessToken = userManager.oauthToken?.accessToken

        // # СОЗДАЕМ НАШ НОВЫЙ ЗАПРОС С УЖЕ ДОБАВЛЕННЫМ ТОКЕНОМ АВТОРИЗАЦИИ
        val request = newRequestWithAccessToken(builder.build(), jiraAccessToken, mainAccessToken)

        // # ЛОГИРОВАНИЕ НАЛИЧИЯ JIRA ТОКЕНА
        logZniHeader(request)

        // # ОСУЩЕСТВЛЯЕМ ПЕРВИЧНЫЙ ЗАПРОС
        return chain.proceed(request)
    }

    /**
     * header() replaces any value already set under the same name rather than adding a second one.
     * A null or blank token leaves whatever header the incoming request already carried.
     */
    private fun newRequestWithAccessToken(request: Request, jiraAccessToken: String?, mainAccessToken: String?): Request{
        val builder = request.newBuilder()

        if(!jiraAccessToken.isNullOrBlank()){
            builder.header("zni-header", "$jiraAccessToken")
        }

        if(!mainAccessToken.isNullOrBlank()){
            builder.header("Authorization", "Bearer $mainAccessToken")
        }

        return builder.build()
    }


    /**
     * Writes a boolean to logcat, never the token text itself.
     */
    private fun logZniHeader(request: Request){
        val hasZniHeader = request.headers["zni-header"] != null
        Log.d("ZniOkHttp_Header", "zni-header present: $hasZniHeader")
    }
}
