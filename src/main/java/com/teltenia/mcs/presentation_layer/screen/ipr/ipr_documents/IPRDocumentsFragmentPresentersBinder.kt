/*
 * Connects IPRDocumentsFragment to its presenter. getPresenterFields reports a single field named
 * "presenter". Its providePresenter creates a new IPRDocumentsPresenter, and bind stores the
 * presenter it receives in the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_documents

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IPRDocumentsFragment$$PresentersBinder` : PresenterBinder<IPRDocumentsFragment>() {
        override fun getPresenterFields(): MutableList<PresenterField<IPRDocumentsFragment>> {
        val presenters = java.util.ArrayList<PresenterField<IPRDocumentsFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }
    inner class presenterBinder : PresenterField<IPRDocumentsFragment>(
        "presenter", null,
        IPRDocumentsPresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException if a presenter of any other type is handed in.
         */
        override fun bind(delegated: IPRDocumentsFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as IPRDocumentsPresenter
        }
        override fun providePresenter(delegated: IPRDocumentsFragment): MvpPresenter<*> {
            return IPRDocumentsPresenter()
        }
    }
}
