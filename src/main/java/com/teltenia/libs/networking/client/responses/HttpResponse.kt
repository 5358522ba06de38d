package com.teltenia.libs.networking.client.responses

import java.nio.charset.Charset

/**
 * Data class для ответа от сервера
 * @property bytes Тело ответа на уровне байтов
 * @property charset Кодировка ответа
 * @property statusCode Код ответа от сервера
 */
data class HttpResponse(
    val bytes: ByteArray,
    val charset: Charset,
    val statusCode: Int,
) {
    // Тело сравнивается по содержимому массива, а не по ссылке
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HttpResponse

        if (!bytes.contentEquals(other.bytes)) return false
        if (charset != other.charset) return false
        return statusCode == other.statusCode
    }

    /**
     * Hash is built from the array contents so that it agrees with equals; two separate arrays
     * with identical bytes give the same hash.
     */
    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + charset.hashCode()
        result = 31 * result + statusCode
        return result
    }
}
