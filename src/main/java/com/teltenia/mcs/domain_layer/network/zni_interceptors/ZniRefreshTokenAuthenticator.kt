/*
 * Builds a retry request after a failed response, or returns null to give up and let the response
 * reach the caller. Requests with an "auth" path segment are never retried, and retries stop once
 * the prior-response count passes the limit. Tokens are read once before the lock and again inside
 * it. If another thread already replaced either token while this one waited, that newer token is
 * reused instead of refreshing again. Otherwise the zni token is refreshed. If that refresh
 * answers 401, the main OAuth authorization is confirmed and its token is used.
 */
package com.teltenia.mcs.domain_layer.network.zni_interceptors

import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.enums.AuthorizationState
import com.teltenia.mcs.extension.priorResponsesCount
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class ZniRefreshTokenAuthenticator: Authenticator {

    companion object {
        private const val AUTH_ERROR_CODE = 401

        /**
         * Compared with priorResponsesCount; once that count exceeds this value, authenticate
         * returns null without touching any token.
         */
        private const val MAX_RETRY_COUNT = 1
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val zniStatusesManager = App.appComponent.zniStatusesManager
        val userManager = App.appComponent.userManager

        // Matches a whole path segment only, e.g. /api/auth/login is skipped but /authorize is
        // not.
        if(response.request.isAuthState()) return null

        // # Cчетчик фейловых запросов
        if(response.priorResponsesCount > MAX_RETRY_COUNT) return null

        val jiraAccessToken = zniStatusesManager.getAuthToken()

        val mainAccessToken = userManager.oauthToken?.accessToken

        // Serialises concurrent 401 handling, so parallel failures trigger one refresh and the
        // later threads pick up its result through the before/after comparison.
        synchronized(this) {
            val jiraNewAccessToken = zniStatusesManager.getAuthToken()

            val mainNewAccessToken = userManager.oauthToken?.accessToken

            // The zni token is checked first, so if both tokens changed only "zni-header" is
            // updated on the retry.
            return if (jiraAccessToken != jiraNewAccessToken) {
                newRequestWithJiraAccessToken(response.request, jiraNewAccessToken)
            }
            else if (mainAccessToken != mainNewAccessToken) {
                newRequestWithMainAccessToken(response.request, mainNewAccessToken)
            }
            else {
                // Any code other than 401 counts as success. A null or blank value then still
                // yields null, ending the retry.
                val result = zniStatusesManager.refreshAuthToken()

                // # Проверяем авторизован ли пользователь
                if(result.code != AUTH_ERROR_CODE)
                    newRequestWithJiraAccessToken(response.request, result.value)
                else {
                    // Only IS_AUTH produces a retry with the main token. Every other state returns
                    // null, so the original 401 response is delivered.
                    when(userManager.confirmAuthorization()){
                        AuthorizationState.IS_AUTH -> newRequestWithMainAccessToken(response.request, userManager.oauthToken?.accessToken)
                        else -> null
                    }
                }
            }
        }
    }

    private fun Request.isAuthState() = url.pathSegments.contains("auth")

    /**
     * Both builders return null for a null or blank token, which tells OkHttp not to retry rather
     * than sending an empty header.
     */
    private fun newRequestWithJiraAccessToken(request: Request, jiraAccessToken: String?): Request? {
        if (jiraAccessToken.isNullOrBlank()) return null

        return request.newBuilder()
            .header("zni-header", "$jiraAccessToken")
            .build()
    }

    private fun newRequestWithMainAccessToken(request: Request, mainAccessToken: String?): Request? {
        if (mainAccessToken.isNullOrBlank()) return null

        return request.newBuilder()
            .header("Authorization", "Bearer $mainAccessToken")
            .build()
    }
}
