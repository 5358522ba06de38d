/*
 * Diffs chat messages, treating two messages with equal sender and timestamp as the same item;
 * once matched, equals decides whether the message's row must be rebound.
 */
package com.teltenia.mcs.presentation_layer.adapter.ai

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage

class ChatDiffUtil : DiffUtil.ItemCallback<ChatMessage>() {

    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
        oldItem.sender == newItem.sender && oldItem.timestamp == newItem.timestamp

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean = oldItem == newItem
}
