package com.teltenia.mcs.presentation_layer.view_holder.ai

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.databinding.ItemConversationCardWithCopyIconBinding
import io.noties.markwon.Markwon

/**
 * Represents a view holder for displaying AI message with an icon.
 *
 * @param item The view representing the message item.
 */
class AIMessageWithIconHolder(item: View) : RecyclerView.ViewHolder(item) {
    private val binding = ItemConversationCardWithCopyIconBinding.bind(item)
    /**
     * Created once per holder and reused on each bind, so recycled rows do not build a new
     * renderer.
     */
    private val markwon = Markwon.create(item.context)

    /**
     * Binds the message data to the view holder.
     *
     * @param chatMessage The chat message to bind to the view.
     * @param onCopyAiAnswerIconClicked Callback invoked when the copy icon is clicked.
     */
    fun bind(
        chatMessage: ChatMessage,
        onCopyAiAnswerIconClicked: (ChatMessage) -> Unit = {},
    ) {
        with(binding) {
            // The reply is rendered as Markdown rather than set as plain text.
            markwon.setMarkdown(idMessage, chatMessage.message)
            idTimestamp.text = chatMessage.timestamp

            // The listener is reset on each bind so the copy action gets the message now shown.
            // The default callback does nothing.
            idCopyIcon.setOnClickListener {
                onCopyAiAnswerIconClicked(chatMessage)
            }
        }
    }
}
