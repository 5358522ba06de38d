/*
 * One piece of a streamed load: either a block of bytes with an optional total length, or the
 * throwable that occurred.
 */
package com.teltenia.libs.networking.utils.chunks

sealed interface StreamingLoadChunk {
    data class Succeed(
        val bytes: ByteArray,
        val contentLength: Long?
    ) : StreamingLoadChunk {

        /**
         * Overridden because generated data-class equality compares a ByteArray by reference; this
         * version compares its contents.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Succeed

            if (!bytes.contentEquals(other.bytes)) return false
            if (contentLength != other.contentLength) return false

            return true
        }

        /**
         * Hashes array contents to stay consistent with equals; a null length adds 0.
         */
        override fun hashCode(): Int {
            var result = bytes.contentHashCode()
            result = 31 * result + (contentLength?.hashCode() ?: 0)
            return result
        }
    }

    data class Failed(
        val throwable: Throwable
    ) : StreamingLoadChunk
}
