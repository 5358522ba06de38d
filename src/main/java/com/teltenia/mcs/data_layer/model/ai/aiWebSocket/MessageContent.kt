/*
 * One indexed piece of a message, where delta holds the text and finishReason is nullable.
 */
package com.teltenia.mcs.data_layer.model.ai.aiWebSocket

data class MessageContent(
    val finishReason: String?,
    val index: Int,
    val delta: Delta
)
