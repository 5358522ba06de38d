/*
 * Renders a chat as user and AI messages, mapping each sender to one of two view types. Each type
 * has its own card layout and holder, and only AI holders receive the copy-icon callback, which
 * does nothing until set. Streamed answers are updated in place: the last item of currentList has
 * its message changed directly and only that position is notified, without going through
 * submitList or the diff.
 */
package com.teltenia.mcs.presentation_layer.adapter.ai

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.data_layer.model.ai.chatModel.SenderType
import com.teltenia.mcs.presentation_layer.view_holder.ai.AIMessageWithIconHolder
import com.teltenia.mcs.presentation_layer.view_holder.ai.UserMessageHolder

class ChatAdapter : ListAdapter<ChatMessage, RecyclerView.ViewHolder>(ChatDiffUtil()) {

    companion object {
        const val TYPE_USER = 0
        const val TYPE_AI = 1
    }

    private var onCopyAiAnswerIconClicked: (ChatMessage) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).sender) {
            SenderType.USER -> TYPE_USER
            SenderType.AI -> TYPE_AI
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_USER gets the AI card.
        return if (viewType == TYPE_USER) {
            val view = inflater.inflate(R.layout.item_conversation_card_user, parent, false)
            UserMessageHolder(view)
        } else {
            val view =
                inflater.inflate(R.layout.item_conversation_card_with_copy_icon, parent, false)
            AIMessageWithIconHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        // A holder of any other class is left unbound.
        if (holder is UserMessageHolder)
            holder.bind(message)
        else if (holder is AIMessageWithIconHolder)  holder.bind(message, onCopyAiAnswerIconClicked)
    }

    fun setOnCopyAiAnswerListener(listener: (ChatMessage) -> Unit) {
        onCopyAiAnswerIconClicked = listener
    }

    // метод для замены текста последнего сообщения
    fun changeLastItemText(newText: String) {
        // Needs a non-empty list, because on an empty one the index is -1 and the access throws.
        currentList[currentList.size - 1].message = newText
        notifyItemChanged(currentList.size - 1)
    }

    // метод для добавления следующего куска текста к последнему сообщению, заглушка "..." в начале убирается
    fun addTextChunkToLastItem(additionalText: String) {
        // An empty list is ignored, unlike in changeLastItemText.
        if (currentList.isNotEmpty()) {
            // Only a leading "..." placeholder is dropped. For example, "..." plus "Hel" gives
            // "Hel", and a later chunk "lo" gives "Hello", since the text no longer starts with
            // "...".
            val message = currentList[currentList.size - 1].message.run {
                if (startsWith("..."))
                    removePrefix("...")
                else this
            }
            currentList[currentList.size - 1].message = message + additionalText
            // The item object was changed directly, so this notify is what makes the row rebind
            // with the new text.
            notifyItemChanged(currentList.size - 1)
        }
    }
}
