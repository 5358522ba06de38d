/*
 * Payload of a MessageData event, linking a MessageContent to its dialog and model.
 */
package com.teltenia.mcs.data_layer.model.ai.aiWebSocket

data class Data(
    val isAssistant: Boolean,
    val modelTitle: String,
    val message: MessageContent,
    val dialogId: String
)
