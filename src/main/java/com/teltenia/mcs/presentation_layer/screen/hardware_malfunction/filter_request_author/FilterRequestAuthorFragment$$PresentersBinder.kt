/*
 * Binds the fragment's presenter field for Moxy: getPresenterFields returns one field entry, which
 * asks the fragment to build the presenter and then writes the created instance back into the
 * fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_request_author

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy resolves this binder by its class name
class `FilterRequestAuthorFragment$$PresentersBinder` :
    PresenterBinder<FilterRequestAuthorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FilterRequestAuthorFragment>> {
        // The list is sized for the single presenter field declared on the fragment.
        val presenters =
            java.util.ArrayList<PresenterField<FilterRequestAuthorFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<FilterRequestAuthorFragment>(
            "presenter",
            null,
            FilterRequestAuthorPresenter::class.java
        ) {
        override fun bind(
            target: FilterRequestAuthorFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field entry declares FilterRequestAuthorPresenter as its
            // presenter class.
            target.presenter = presenter as FilterRequestAuthorPresenter
        }

        override fun providePresenter(delegated: FilterRequestAuthorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
