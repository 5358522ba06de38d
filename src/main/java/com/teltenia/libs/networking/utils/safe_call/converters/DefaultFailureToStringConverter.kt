/*
 * Turns a network failure into a localized message read from the string resources of the given
 * Context. Client failures are split by HTTP status: 400, 401 and 404 each get their own text, and
 * any other client status falls back to the generic unknown text. All server failures share one
 * message whatever their status.
 */
package com.teltenia.libs.networking.utils.safe_call.converters

import android.content.Context
import com.teltenia.libs.networking.R
import com.teltenia.libs.networking.utils.safe_call.NetworkResponse
import io.ktor.http.HttpStatusCode

class DefaultFailureToStringConverter(private val context: Context) : FailureToStringConverter {

    override fun convert(failure: NetworkResponse.Failure): String = when (failure) {
        is NetworkResponse.Failure.Client -> {
            // For example, a Client failure with status 403 matches none of the three status
            // branches, so it gets the unknown-failure text.
            when (failure.response.statusCode) {
                HttpStatusCode.BadRequest.value -> context.getString(R.string.nlmk_networking_failure_bad_request)
                HttpStatusCode.Unauthorized.value -> context.getString(R.string.nlmk_networking_failure_unauthorized)
                HttpStatusCode.NotFound.value -> context.getString(R.string.nlmk_networking_failure_not_found)
                else -> context.getString(R.string.nlmk_networking_failure_unknown)
            }
        }
        NetworkResponse.Failure.Connection -> context.getString(R.string.nlmk_networking_failure_network)
        NetworkResponse.Failure.ResponseHandling -> context.getString(R.string.nlmk_networking_failure_response_validation)
        NetworkResponse.Failure.Unknown -> context.getString(R.string.nlmk_networking_failure_unknown)
        is NetworkResponse.Failure.Server -> context.getString(R.string.nlmk_networking_failure_server_unknown)
    }
}
