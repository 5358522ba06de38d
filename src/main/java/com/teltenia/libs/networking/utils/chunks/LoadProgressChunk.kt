/*
 * Progress snapshot: bytes sent so far against the total content length.
 */
package com.teltenia.libs.networking.utils.chunks

data class LoadProgressChunk(
    val bytesSentTotal: Long,
    val contentLength: Long
)
