/*
 * Connects the fragment to its presenter for the MVP library. getPresenterFields returns a single
 * field descriptor for the "presenter" property, with a null tag and the HistoryChatItemPresenter
 * type. The library asks this descriptor to create the presenter through the fragment and then to
 * store it in that property.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.historyChatItem

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HistoryChatItemFragment$$PresentersBinder` : PresenterBinder<HistoryChatItemFragment>() {

    inner class presenterBinder :
        PresenterField<HistoryChatItemFragment>(
            "presenter",
            null, HistoryChatItemPresenter::class.java
        ) {
        override fun bind(target: HistoryChatItemFragment, presenter: MvpPresenter<*>?) {
            // A null or differently typed presenter makes this cast throw.
            target.presenter = presenter as HistoryChatItemPresenter
        }

        override fun providePresenter(delegated: HistoryChatItemFragment): MvpPresenter<*> {
            // Creation goes through the fragment so that the presenter receives the chat id from
            // the arguments.
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<HistoryChatItemFragment>> {
        val presenters =
            ArrayList<PresenterField<HistoryChatItemFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }


}
