/*
 * Helpers that branch on a NetworkResponse: doOn folds both outcomes into a single result, while
 * doOnSuccess and doOnFailure run a side effect and return the same response so calls can be
 * chained.
 */
package com.teltenia.libs.networking.utils

import com.teltenia.libs.networking.utils.safe_call.NetworkResponse

fun <T, R> NetworkResponse<T>.doOn(
    success: (value: T) -> R,
    failure: (value: NetworkResponse.Failure) -> R,
): R {
    // Success and Failure cover the sealed type, so no else branch is needed.
    return when (this) {
        is NetworkResponse.Success -> success(value)
        is NetworkResponse.Failure -> failure(this)
    }
}


fun <T> NetworkResponse<T>.doOnSuccess(func: (data: T) -> Unit): NetworkResponse<T> {
    if (this is NetworkResponse.Success) {
        func(this.value)
    }
    return this
}

fun <T> NetworkResponse<T>.doOnFailure(func: (error: NetworkResponse.Failure) -> Unit): NetworkResponse<T> {
    if (this is NetworkResponse.Failure) {
        func(this)
    }
    return this
}
