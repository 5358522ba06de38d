/*
 * Wraps a suspending call so that its outcome becomes a NetworkResponse: a non-null value becomes
 * Success and a null value is delegated to onNullValue. Listed exceptions map to Failure variants,
 * cancellation is rethrown, and any other exception reaches the caller.
 */
package com.teltenia.libs.networking.utils.safe_call

import com.teltenia.libs.networking.client.exceptions.ClientRequestException
import com.teltenia.libs.networking.client.exceptions.ServerResponseException
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs the call on the dispatcher and maps its result or exception to a NetworkResponse.
suspend fun <T : Any> safeNetworkCall(
    dispatcher: CoroutineDispatcher,
    onNullValue: () -> NetworkResponse<T>,
    call: suspend () -> T?
): NetworkResponse<T> = try {
    // onNullValue runs after the switch back to the caller's context but still inside the try, so
    // its exceptions are mapped the same way.
    val result = withContext(dispatcher) { call() }
    if (result != null) {
        NetworkResponse.Success(result)
    } else {
        onNullValue()
    }
} catch (e: ConnectException) {
    NetworkResponse.Failure.Connection
} catch (e: IOException) {
    NetworkResponse.Failure.Connection
} catch (e: CancellationException) {
    // Rethrown so coroutine cancellation keeps propagating instead of becoming a failure; on the
    // JVM, this is the type that coroutines use to signal cancellation.
    throw e
} catch (e: ExecutionException) {
    NetworkResponse.Failure.Unknown
} catch (e: InterruptedException) {
    NetworkResponse.Failure.Unknown
} catch (e: ServerResponseException) {
    NetworkResponse.Failure.Server(e.response)
} catch (e: ClientRequestException) {
    NetworkResponse.Failure.Client(e.response)
} catch (e: IllegalArgumentException) {
    NetworkResponse.Failure.ResponseHandling
}
