/*
 * Loads one stored AI dialogue by id and drives the view with it. Loading starts in the
 * constructor, so it runs once per presenter instance. The aiManager call runs through
 * singleWrapper, its result is observed on the main thread, and the subscription is registered
 * with addDisposable. On success, every returned message is mapped to a ChatMessage and the first
 * one sets the toolbar text; any other outcome shows a handled error message. The continue button
 * opens ChatFragment for the same chatId.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.historyChatItem

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.data_layer.model.ai.chatModel.SenderType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat.ChatFragment

import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class HistoryChatItemPresenter(
    private val chatId: String,
) :
    BaseFragmentPresenter<HistoryChatItemView>() {

    init {
        loadChat()
    }

    private fun loadChat() {
        addDisposable(
            singleWrapper {
                aiManager.getDialogueMessages(chatId)
            }
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe { response ->
                    if (response.isSuccessful && response.value != null) {
                        viewState.setChatList(
                            response.value!!.map {
                                // slice(0..9) keeps characters 0 to 9, which are the first ten, so
                                // createdAt must have at least ten characters.
                                ChatMessage(
                                    it.content,
                                    SenderType.getTypeFromRole(it.role),
                                    it.createdAt.slice(0..9),
                                    it.uuid
                                )
                            }
                        )
                        // The toolbar gets the full, unsliced createdAt of the first message. An
                        // empty list leaves the toolbar unchanged.
                        response.value!!.firstOrNull()?.let { viewState.setToolBarText(it.createdAt) }
                    } else {
                        // This branch handles both an unsuccessful response and a successful one
                        // with a null value.
                        val error = response.error
                        viewState.showMessage(getHandledMessage(error))
                    }
                }
        )
    }

    fun onContinueButtonClicked() {
        // Cicerone's navigateTo pushes the chat screen on top of this one, so going back returns
        // here.
        router.navigateTo(
            ChatFragment.getScreen(
                chatId
            )
        )
    }
}
