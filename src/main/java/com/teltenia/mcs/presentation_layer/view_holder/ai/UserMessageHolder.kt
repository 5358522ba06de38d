package com.teltenia.mcs.presentation_layer.view_holder.ai

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.databinding.ItemConversationCardUserBinding

/**
 * Represents a view holder for displaying a user message in a RecyclerView.
 *
 * @param item The view representing the user message item.
 */
class UserMessageHolder(item: View) : RecyclerView.ViewHolder(item) {

    private val binding = ItemConversationCardUserBinding.bind(item)

    /**
     * Binds a ChatMessage to the ViewHolder.
     *
     * @param chatMessage The ChatMessage to bind to the ViewHolder.
     */
    fun bind(chatMessage: ChatMessage) {
        with(binding) {
            // Set as plain text, unlike AI replies, so any Markdown in a user message shows
            // literally.
            idMessage.text = chatMessage.message
            idTimeStamp.text = chatMessage.timestamp
        }
    }
}
