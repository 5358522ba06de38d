/*
 * Declares the view contract for a screen that shows a list of chat history items, on top of the
 * shared fragment view methods.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chatsHistory

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ai.chatHistory.ChatHistoryItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ChatsHistoryView : BaseFragmentView {
    /**
     * Only the most recently set list is kept for replay to a view that attaches later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChatsHistory(chatsHistory: List<ChatHistoryItem>)
}
