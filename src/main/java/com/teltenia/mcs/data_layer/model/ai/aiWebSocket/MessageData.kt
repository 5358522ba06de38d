/*
 * Top-level socket message that pairs an event name with its Data payload.
 */
package com.teltenia.mcs.data_layer.model.ai.aiWebSocket

data class MessageData(
    val data: Data,
    val event: String
)
