/*
 * Holds one chat message; only message is mutable, and sender defaults to USER.
 */
package com.teltenia.mcs.data_layer.model.ai.chatModel

data class ChatMessage(
    var message: String = "",
    val sender: SenderType = SenderType.USER,
    val timestamp: String,
    val chatId: String = "",
    val chatMessageId: String = ""
)
