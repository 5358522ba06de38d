package com.teltenia.libs.networking.client.statement

import io.ktor.client.statement.HttpResponse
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
            // Ktor's body() completes the response even when reading or converting the body throws.
            return internalStatement.body()
        } catch (cause: CancellationException) {
            // Rethrows the unwrapped cause so callers see the underlying cancellation rather than
            // a wrapper.
            throw cause.unwrapCancellationException()
        }
    }

    public suspend inline fun <reified T, R> body(crossinline block: suspend (T) -> R): R {
        try {
            // Ktor's body(block) cleans the response up after block returns or throws.
            return internalStatement.body(block)
        } catch (cause: CancellationException) {
            throw cause.unwrapCancellationException()
        }
    }

    override fun toString(): String {
        return internalStatement.toString()
    }
}
