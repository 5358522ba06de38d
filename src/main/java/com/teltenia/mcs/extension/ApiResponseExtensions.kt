/*
 * Route an ApiResponse to callbacks; success means isSuccessful is true and value is not null.
 */
package com.teltenia.mcs.extension

import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse

/**
 * Exactly one callback runs; a successful response carrying a null value goes to onError.
 */
fun <T> ApiResponse<T>.handle(
    onSuccess: (T) -> Unit,
    onError: (ApiError) -> Unit
) {
    if (this.isSuccessful && this.value != null) {
        onSuccess(this.value)
    } else {
        onError(this.error)
    }
}
fun <T> ApiResponse<T>.doOnSuccess(onSuccess: (T) -> Unit) {
    if (this.isSuccessful && this.value != null) {
        onSuccess(this.value)
    }
}
/**
 * The exact complement of doOnSuccess, so one response triggers one of the two.
 */
fun <T> ApiResponse<T>.doOnError(onError: (ApiError) -> Unit) {
    if (!this.isSuccessful || this.value == null) {
        onError(this.error)
    }
}
