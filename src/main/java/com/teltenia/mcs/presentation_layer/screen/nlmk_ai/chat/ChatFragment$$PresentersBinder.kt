/*
 * Hooks ChatFragment up to a ChatPresenter through Moxy. One field is listed, the fragment builds
 * the presenter when providePresenter is called, and bind stores that presenter in the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ChatFragment$$PresentersBinder` : PresenterBinder<ChatFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChatFragment>> {
        val list: MutableList<PresenterField<ChatFragment>> = ArrayList<PresenterField<ChatFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<ChatFragment>(
        "presenter",
        null,
        ChatPresenter::class.java
    ) {
        override fun bind(target: ChatFragment, presenter: MvpPresenter<*>) {
            // The cast throws for any presenter that is not a ChatPresenter.
            target.presenter = presenter as ChatPresenter
        }

        override fun providePresenter(delegated: ChatFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
