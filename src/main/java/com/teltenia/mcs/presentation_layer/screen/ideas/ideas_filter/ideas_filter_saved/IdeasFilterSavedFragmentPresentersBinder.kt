/*
 * Tells Moxy that the fragment has one presenter field, named "presenter". Moxy calls
 * providePresenter on this binder to create the presenter and bind to assign it to the fragment,
 * so creation follows the fragment's own @ProvidePresenter method.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_saved

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeasFilterSavedFragment$$PresentersBinder` : PresenterBinder<IdeasFilterSavedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IdeasFilterSavedFragment>> {
        // The capacity of 1 matches the single field added below.
        val presenters = ArrayList<PresenterField<IdeasFilterSavedFragment>>(1)
        presenters.add(this.presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<IdeasFilterSavedFragment>(
        "presenter", null,
        IdeasFilterSavedPresenter::class.java
    ) {
        override fun bind(target: IdeasFilterSavedFragment, presenter: MvpPresenter<*>) {
            // The cast matches the IdeasFilterSavedPresenter class passed to the constructor
            // above.
            target.presenter = presenter as IdeasFilterSavedPresenter
        }

        override fun providePresenter(delegated: IdeasFilterSavedFragment): MvpPresenter<*> {
            // The fragment's argument parsing and its back-stack check run at this point.
            return delegated.providePresenter()
        }
    }
}
