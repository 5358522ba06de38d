/*
 * Connects ChatsHistoryFragment's presenter field to the MVP library. It declares a single field,
 * "presenter", with a null tag. The library obtains the instance from the fragment's
 * providePresenter and then assigns it back through bind.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chatsHistory

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Definitions of presenters binding on view.
 */
class `ChatsHistoryFragment$$PresentersBinder` : PresenterBinder<ChatsHistoryFragment>() {

    override fun getPresenterFields(): List<PresenterField<ChatsHistoryFragment>> {
        // The capacity is 1 because the fragment has exactly one injected presenter.
        val fields = ArrayList<PresenterField<ChatsHistoryFragment>>(1)
        fields.add(presenterBinder())

        return fields
    }

    inner class presenterBinder : PresenterField<ChatsHistoryFragment>(
        "presenter", null, ChatsHistoryPresenter::class.java)
    {
        override fun bind(target: ChatsHistoryFragment?, presenter: MvpPresenter<*>?) {
            // The cast fails if the library passes a presenter of another type; a null target
            // throws.
            target!!.presenter= presenter as ChatsHistoryPresenter
        }

        override fun providePresenter(delegated: ChatsHistoryFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
   }
}
