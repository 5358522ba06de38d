/*
 * Links the fragment's presenter field to Moxy. getPresenterFields describes that single field.
 * Moxy then builds the presenter through the fragment's providePresenter and assigns it with bind.
 */
package com.teltenia.mcs.presentation_layer.screen.useful_links

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `UsefulLinksFragment$$PresentersBinder` : PresenterBinder<UsefulLinksFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<UsefulLinksFragment>> {
        val list = ArrayList<PresenterField<UsefulLinksFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder: PresenterField<UsefulLinksFragment>(
        "presenter",
        null,
        UsefulLinksPresenter::class.java
    ) {

        /**
         * The cast expects the object built by providePresenter below.
         */
        override fun bind(target: UsefulLinksFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as UsefulLinksPresenter
        }

        override fun providePresenter(delegated: UsefulLinksFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

}
