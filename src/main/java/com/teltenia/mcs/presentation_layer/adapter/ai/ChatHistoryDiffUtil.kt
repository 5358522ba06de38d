/*
 * Diffs chat history entries by chatId, so an entry whose other fields change stays the same item
 * and is rebound when equals reports a difference.
 */
package com.teltenia.mcs.presentation_layer.adapter.ai

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.ai.chatHistory.ChatHistoryItem

class ChatHistoryDiffUtil : DiffUtil.ItemCallback<ChatHistoryItem>() {

    override fun areItemsTheSame(oldItem: ChatHistoryItem, newItem: ChatHistoryItem): Boolean =
        oldItem.chatId == newItem.chatId

    override fun areContentsTheSame(oldItem: ChatHistoryItem, newItem: ChatHistoryItem): Boolean = oldItem == newItem
}
