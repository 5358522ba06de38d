/*
 * Lists chat history entries as cards inflated from item_history_request, with list changes worked
 * out by ChatHistoryDiffUtil. The chevron callback is a no-op until setOnChevronClickListener is
 * called.
 */
package com.teltenia.mcs.presentation_layer.adapter.ai

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ai.chatHistory.ChatHistoryItem
import com.teltenia.mcs.presentation_layer.view_holder.ai.ChatHistoryViewHolder

class ChatHistoryAdapter :
    ListAdapter<ChatHistoryItem, ChatHistoryViewHolder>(ChatHistoryDiffUtil()) {

    private var onChevronClickListener: (ChatHistoryItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHistoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_history_request, parent, false)
        return ChatHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChatHistoryViewHolder, position: Int) {
        holder.bind(getItem(position), onChevronClickListener)
    }

    /**
     * Each bind passes the callback current at that moment, so only rows bound after this call
     * receive the new one.
     */
    fun setOnChevronClickListener(listener: (ChatHistoryItem) -> Unit) {
        onChevronClickListener = listener
    }
}
