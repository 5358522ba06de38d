/*
 * Declares this screen's view contract on top of BaseFragmentView. Each method's StateStrategyType
 * tells the view state how to keep its calls: the chat list and toolbar text are replayed with
 * their latest value, while toasts run once.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.historyChatItem

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface HistoryChatItemView : BaseFragmentView {
    /**
     * The latest list replaces any earlier one in the stored queue.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChatList(chatList: List<ChatMessage>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setToolBarText(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(text: String)

    /**
     * Each copy request is executed once and is not replayed on later view attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipboard(text: String?)
}
