/*
 * Tells the MVP library that the fragment's "presenter" field holds a ServicesSearchPresenter, and
 * how to create one and assign it to that field.
 */
package com.teltenia.mcs.presentation_layer.screen.services.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ServicesSearchFragment$$PresentersBinder` :
    PresenterBinder<ServicesSearchFragment>() {

    override fun getPresenterFields(): List<PresenterField<ServicesSearchFragment>> {
        // Capacity 1 matches the single presenter field.
        val presenters = ArrayList<PresenterField<ServicesSearchFragment>>(1)
            presenters.add(presenterBinder())
        return presenters
    }

    inner open class presenterBinder :
        PresenterField<ServicesSearchFragment>(
            "presenter",
            null,
            ServicesSearchPresenter::class.java
        ) {
        override fun bind(delegatedFragment: ServicesSearchFragment, presenter: MvpPresenter<*>) {
            // The library passes the presenter it obtained from providePresenter, so the cast
            // holds.
            delegatedFragment.presenter = presenter as ServicesSearchPresenter
        }
        override fun providePresenter(delegated: ServicesSearchFragment): MvpPresenter<*> {
            // Returns a new presenter with no arguments each time the library asks for one.
            return ServicesSearchPresenter()
        }
    }
}
