/*
 * Outcome of a network call: Success carries the value, and the Failure variants name the cause,
 * with Server and Client keeping the HttpResponse.
 */
package com.teltenia.libs.networking.utils.safe_call

import com.teltenia.libs.networking.client.responses.HttpResponse

sealed interface NetworkResponse<out T> {
    data class Success<T>(val value: T) : NetworkResponse<T>

    /**
     * Failure extends NetworkResponse<Nothing>, so with out variance any failure is a
     * NetworkResponse for every T.
     */
    sealed interface Failure : NetworkResponse<Nothing> {
        /* сделано 2 обьекта Client и Server для определения причины ошибки.*/
        data class Server(val response: HttpResponse) : Failure
        data class Client(val response: HttpResponse) : Failure
        object Unknown : Failure
        object ResponseHandling : Failure
        object Connection : Failure
    }
}
