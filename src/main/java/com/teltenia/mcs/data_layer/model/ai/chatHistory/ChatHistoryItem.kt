/*
 * Holds one chat history entry; chatId and title default to empty.
 */
package com.teltenia.mcs.data_layer.model.ai.chatHistory

data class ChatHistoryItem(
    val chatId: String = "",
    val title: String = "",
    val timestamp: String
)
