/*
 * Moxy binder for SearchFragment that declares one presenter field, creates a new SearchPresenter
 * for it and assigns it to the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SearchFragment$$PresentersBinder` : PresenterBinder<SearchFragment>() {
    inner class presenterBinder : PresenterField<SearchFragment>(
        "presenter",
        null,
        SearchPresenter::class.java
    ) {
        /**
         * Casts the presenter Moxy supplies back to SearchPresenter before assigning it to the
         * lateinit field the fragment reads.
         */
        override fun bind(target: SearchFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchPresenter
        }

        override fun providePresenter(delegated: SearchFragment): MvpPresenter<*> {
            return SearchPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<SearchFragment>> {
        val presenters: MutableList<PresenterField<SearchFragment>> = ArrayList(1)

        presenters.add(presenterBinder())

        return presenters
    }
}
