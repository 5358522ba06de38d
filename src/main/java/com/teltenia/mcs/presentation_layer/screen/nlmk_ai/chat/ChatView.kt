/*
 * Declares what a presenter can ask the chat screen to show: the message list, popular request
 * suggestions and whether they are visible, the AI answer text, a token count, and one-off toast
 * and clipboard actions, on top of the inherited fragment view calls. With Moxy strategies,
 * AddToEndSingle calls are stored and replayed to a view that attaches later, keeping only the
 * latest call of each kind, while OneExecution calls run only once.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.data_layer.model.ai.popularRequest.PopularRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface ChatView: BaseFragmentView {

    /**
     * isGptAnswering defaults to false, so a call that passes only the list sends false to the
     * view.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setChatList(chatList: List<ChatMessage>, isGptAnswering: Boolean = false)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPopularRequestsList(popularRequests: List<PopularRequest>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAiAnswerText(newText: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changePopularRequestsVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTokensNumber(number: String)

    /**
     * Each copy request is executed once and is not replayed on later view attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyToClipboard(text: String?)
}
