package com.teltenia.mcs.domain_layer.network.api_response

import org.json.JSONObject

import retrofit2.Response

/**
 * Ошибка запроса: ошибки приложения, сети и сервера.
 * [apiCode] is the HTTP code when the server answered; [apiMessage] the message the server put in
 * the error body, if any.
 */
sealed class ApiError(
    message: String?,
    val apiCode: Int? = null,
    val apiMessage: String? = null
) : Exception(message) {

    /**
     * Text to show the user: the server's message when it sent one, else the error's own message,
     * else empty.
     */
    open val displayMessage: String
        get() = apiMessage ?: message ?: ""

    class AppError(message: String?) : ApiError(message)

    /**
     * An error body with a title and a description, and the server's own error number
     * ([appCode]) when it sends one.
     */
    class AppExtendedError(
        val title: String?,
        val description: String?,
        code: Int? = null,
        val appCode: Int? = null
    ) : ApiError(description ?: title, code, description ?: title)

    class NetworkConnectionError(cause: Throwable? = null) : ApiError(cause?.localizedMessage) {
        init {
            cause?.let { initCause(it) }
        }
    }

    class ServerUnauthorizedError(apiMessage: String? = null) :
        ApiError(apiMessage, HTTP_UNAUTHORIZED, apiMessage)

    class ServerNotFoundError(apiMessage: String? = null) :
        ApiError(apiMessage, HTTP_NOT_FOUND, apiMessage)

    class InternalServerError(code: Int, apiMessage: String? = null) :
        ApiError(apiMessage, code, apiMessage)

    class ServerUnknownError(code: Int, apiMessage: String? = null) :
        ApiError(apiMessage, code, apiMessage)

    companion object {
        private const val HTTP_UNAUTHORIZED = 401
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_INTERNAL_ERROR = 500

        /**
         * Reads a failed response: its code and, when the error body is a JSON object, the
         * server's message (`title`/`description` with `appCode`, or `message`/`detail`/`error`).
         */
        fun from(response: Response<*>): ApiError {
            val code = response.code()
            val body = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            val json = try {
                body?.takeIf { it.isNotBlank() }?.let { JSONObject(it) }
            } catch (e: Exception) {
                null
            }
            val title = json?.optStringOrNull("title")
            val description = json?.optStringOrNull("description")
            if (title != null || description != null) {
                val appCode = json?.takeIf { it.has("appCode") && !it.isNull("appCode") }?.optInt("appCode")
                return AppExtendedError(title, description, code, appCode)
            }
            val apiMessage = json?.let {
                it.optStringOrNull("message") ?: it.optStringOrNull("detail") ?: it.optStringOrNull("error")
            }
            return when {
                code == HTTP_UNAUTHORIZED -> ServerUnauthorizedError(apiMessage)
                code == HTTP_NOT_FOUND -> ServerNotFoundError(apiMessage)
                code >= HTTP_INTERNAL_ERROR -> InternalServerError(code, apiMessage)
                else -> ServerUnknownError(code, apiMessage)
            }
        }

        private fun JSONObject.optStringOrNull(name: String): String? =
            if (has(name) && !isNull(name)) optString(name).takeIf { it.isNotBlank() } else null
    }
}
