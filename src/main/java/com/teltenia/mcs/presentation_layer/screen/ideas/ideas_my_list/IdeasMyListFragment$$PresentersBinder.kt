/*
 * Wires the fragment's one presenter field for the MVP library: the listed field builds the
 * presenter through the fragment's own providePresenter and writes the instance back into its
 * presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeasMyListFragment$$PresentersBinder` :
    PresenterBinder<IdeasMyListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IdeasMyListFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder :
        PresenterField<IdeasMyListFragment>(
            "presenter",
            null,
            IdeasMyListPresenter::class.java
        ) {
        override fun bind(
            target: IdeasMyListFragment,
            presenter: MvpPresenter<*>?
        ) {
            // The cast throws if a presenter of another type arrives, so the field must declare
            // IdeasMyListPresenter.
            target.presenter = presenter as IdeasMyListPresenter
        }

        override fun providePresenter(delegated: IdeasMyListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
