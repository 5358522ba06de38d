/*
 * Loads the first page of the user's AI dialogues once, when the presenter is constructed. Each
 * dialogue is mapped into a ChatHistoryItem and handed to the view. On failure, an error message
 * is shown instead. The view reaches chevron clicks back here, and they navigate to that
 * dialogue's screen by id.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chatsHistory

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.ai.chatHistory.ChatHistoryItem
import com.teltenia.mcs.data_layer.response_body.aiResponse.UserDialoguesResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.historyChatItem.HistoryChatItemFragment
import com.teltenia.mcs.presentation_layer.utils.toFormattedDate

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Берем первую страничку с большим количеством элементов
 */
@InjectViewState
class ChatsHistoryPresenter : BaseFragmentPresenter<ChatsHistoryView>() {

    init {
        // Loading starts before any view attaches; the results reach the view later through
        // viewState.
        loadChatsHistory()
    }

    private fun loadChatsHistory() {
        addDisposable(
            singleWrapper {
                // With SIZE 40 and PAGE 0, only the newest-page 40 dialogues at most are shown,
                // and no further pages are ever requested.
                aiManager.getDialogues(SIZE, PAGE)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response.isSuccessful && (response.value != null)) {
                        // A successful response with a null value skips this block and falls to
                        // the else branch, which shows a message built from response.error.
                        val chatsHistory = response.value as UserDialoguesResponse
                        // When totalElements is 0, nothing is sent, so the view keeps whatever
                        // list it already shows.
                        if (chatsHistory.totalElements != 0) {
                            // Null items or null fields become empty strings. For example, a null
                            // dialogUuid gives chatId "", which onChevronClick would then pass on
                            // as the id.
                            val listChatHistoryItem = chatsHistory.content.map { contentItemResponseBody ->
                                ChatHistoryItem(
                                    chatId = contentItemResponseBody?.dialogUuid ?: "",
                                    title = contentItemResponseBody?.initialMessage ?: "",
                                    timestamp = contentItemResponseBody?.createdAt?.toFormattedDate() ?: ""
                                )
                            }
                            viewState.setChatsHistory(listChatHistoryItem)
                        }
                    } else {
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                }
        )
    }

    fun onChevronClick(chatHistoryItem: ChatHistoryItem) {
        // The opened screen receives only the chat id, so it must load the dialogue itself.
        router.navigateTo(HistoryChatItemFragment.getScreen(chatHistoryItem.chatId))
    }

    companion object {
        private const val PAGE = 0
        private const val SIZE = 40
    }

}
