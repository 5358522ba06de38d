package com.teltenia.libs.networking.client.statement

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.complete
import io.ktor.client.utils.unwrapCancellationException
import java.util.concurrent.CancellationException

/**
 * Представление http-запроса
 * @param internalStatement Стейтмент, внутри которого будет вызван request
 */
public class HttpStatement(
    @PublishedApi
    internal val internalStatement: io.ktor.client.statement.HttpStatement
) {
    public suspend fun <T> execute(block: suspend (HttpResponse) -> T): T = internalStatement.execute(block)

    public suspend fun execute(): HttpResponse = internalStatement.execute()

    public suspend inline fun <reified T> body(): T {
        try {
            // executeUnsafe does not release the response by itself, so the inner finally has to
            // complete it.
            val hostResponse = internalStatement.executeUnsafe()

            try {
                return hostResponse.call.body()
            } finally {
                // Runs even when reading or converting the body throws, so the response is always
                // released.
                hostResponse.complete()
            }
        } catch (cause: CancellationException) {
            // Rethrows the unwrapped cause so callers see the underlying cancellation rather than
            // a wrapper.
            throw cause.unwrapCancellationException()
        }
    }

    public suspend inline fun <reified T, R> body(block: suspend (T) -> R): R {
        try {
            val hostResponse = internalStatement.executeUnsafe()

            try {
                return block(hostResponse.call.body())
            } finally {
                // Cleanup runs after block returns or throws.
                internalStatement.cleanup(hostResponse)
            }
        } catch (cause: CancellationException) {
            throw cause.unwrapCancellationException()
        }
    }

    override fun toString(): String {
        return internalStatement.toString()
    }
}
