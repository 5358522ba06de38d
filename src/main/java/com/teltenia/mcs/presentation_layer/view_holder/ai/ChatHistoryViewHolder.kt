package com.teltenia.mcs.presentation_layer.view_holder.ai

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.ai.chatHistory.ChatHistoryItem
import com.teltenia.mcs.databinding.ItemHistoryRequestBinding

/**
 * Represents a view holder for displaying chat history items in a RecyclerView.
 *
 * @param item The view representing the chat history item.
 */
class ChatHistoryViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    private val binding = ItemHistoryRequestBinding.bind(item)

    /**
     * Binds the chat history data to the view holder.
     *
     * @param chatHistoryItem The chat history item to bind to the view.
     * @param onChevronClick Callback invoked when the chevron button or the item is clicked.
     */
    fun bind(
        chatHistoryItem: ChatHistoryItem,
        onChevronClick: (ChatHistoryItem) -> Unit,
    ) {
        with(binding) {
            idTitle.text = chatHistoryItem.title
            idTimeStamp.text = chatHistoryItem.timestamp

            // Both click targets pass the same bound item to one callback. They are set on every
            // bind so a recycled holder never reports a previous item.
            idChevronButton.setOnClickListener {
                onChevronClick(chatHistoryItem)
            }
            itemView.setOnClickListener {
                onChevronClick(chatHistoryItem)
            }
        }
    }
}
